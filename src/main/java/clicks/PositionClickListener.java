package clicks;

import app.ui.EmojiPickerAdapter;
import app.ui.PopupAnchorView;
import callbacks.EmojiCallback;

import android.view.View;

/** A click on a list item, handed on with the item's position. */
public final class PositionClickListener implements View.OnClickListener {

  public final int position;
  public final int kind;
  public final Object target;

  /**
   * position is fixed here, so a row bound to another position needs a new listener.
   */
  public PositionClickListener(int position, int kind, Object target) {
    this.position = position;
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    // target must be an EmojiPickerAdapter for every kind.
    EmojiPickerAdapter adapter = (EmojiPickerAdapter) target;
    switch (kind) {
      case 2:
        // A division label: it becomes the selected one and its dialog scrolls to the division.
        adapter.selectedIndex = position;
        // Redraws all rows so the divider moves to the new selection.
        adapter.notifyDataSetChanged();
        ((PopupAnchorView) adapter.host).scrollTo(0, (int) ((float[]) adapter.extras)[position]);
        return;
      default:
        // Kind 3: a category icon; the picker shows that category.
        ((EmojiCallback) adapter.extras).onCategorySelected(position);
    }
  }
}
