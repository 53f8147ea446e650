package app.ui;

import android.view.View;
import android.view.ViewGroup;

/**
 * A start toolbar and an end toolbar with its action menu over a content view: in one row, or in
 * compact mode with the end toolbar in a second row under the start toolbar. LayoutChangeHandler
 * type 1 on the content view picks the mode.
 */
public class ToolbarLayout {
  public final View contentView;
  public final View startToolbar;
  public final View endActionMenuView;
  public final View endToolbar;
  public final View endToolbarForDimensions;
  public boolean compact;

  public ToolbarLayout(View contentView, View startToolbar, View endActionMenuView, View endToolbar, View endToolbarForDimensions) {
    this.contentView = contentView;
    this.startToolbar = startToolbar;
    this.endActionMenuView = endActionMenuView;
    this.endToolbar = endToolbar;
    this.endToolbarForDimensions = endToolbarForDimensions;
    // Every layout of the content view picks the mode again.
    contentView.addOnLayoutChangeListener(new LayoutChangeHandler(this, 1));
  }

  /** The view's width with its left and right margins; 0 without a view. */
  public static int widthWithMargins(View view) {
    if (view == null) {
      return 0;
    }
    int width = view.getWidth();
    if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
      width += params.leftMargin + params.rightMargin;
    }
    return width;
  }

  /** Puts the end toolbar under the start toolbar in compact mode, else at the end of the row. */
  public void layoutToolbars() {
    if (compact) {
      endToolbar.setTranslationX(0);
      // Shifted down by the start toolbar's height, so it sits right under it.
      endToolbar.setTranslationY(startToolbar.getHeight());
    } else {
      // Puts the toolbar's right edge on the content's right padding: width 400, padding 16, right
      // 300 gives 84. getRight ignores translation, so repeating this gives the same shift.
      endToolbar.setTranslationX(contentView.getWidth() - contentView.getPaddingRight() - endToolbar.getRight());
      endToolbar.setTranslationY(0);
    }
  }
}
