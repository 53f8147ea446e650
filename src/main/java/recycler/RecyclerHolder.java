package recycler;

import android.view.View;

/** Keeps one list item's view. */
public class RecyclerHolder {
  /**
   * Fixed for the holder's life; the adapter tags this view with its holder.
   */
  public final View itemView;

  public RecyclerHolder(View itemView) {
    this.itemView = itemView;
  }
}
