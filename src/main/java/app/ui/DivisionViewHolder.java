package app.ui;

import recycler.RecyclerHolder;

import android.view.View;
import android.widget.TextView;

/** Holds one division label and the divider shown under the selected one. */
public final class DivisionViewHolder extends RecyclerHolder {
  public final TextView divisionText;
  public final View divider;

  public DivisionViewHolder(View itemView) {
    super(itemView);
    // findViewById returns null when the item layout lacks these ids.
    this.divisionText = itemView.findViewById(R.id.emoji_division_text);
    this.divider = itemView.findViewById(R.id.emoji_division_divider);
  }
}
