package emoji;

import recycler.RecyclerHolder;

import android.view.View;

/** Holds one icon of the emoji picker's category strip. */
public final class CategoryIconHolder extends RecyclerHolder {
  /**
   * Passes the icon's item view to RecyclerHolder unchanged.
   */
  public CategoryIconHolder(View itemView) {
    super(itemView);
  }
}
