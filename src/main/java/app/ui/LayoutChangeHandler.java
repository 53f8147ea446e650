/*
 * Reacts to view layout changes for one of three targets chosen by type. Type 0 keeps a popup
 * placed at its anchor's end, type 1 updates a toolbar layout's compact flag, and any other type
 * refreshes a carousel layout manager. Follow-up work is posted to the view rather than run inside
 * the layout callback.
 */
package app.ui;

import tasks.TargetRunnable;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.android.material.carousel.CarouselLayoutManager;

/** Handler for layout changes. */
public final class LayoutChangeHandler implements View.OnLayoutChangeListener {

  public final Object target;
  public final int type;

  public LayoutChangeHandler(Object target, int type) {
    this.type = type;

    this.target = target;
  }

  @Override
  public final void onLayoutChange(
      View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    switch (this.type) {
      case 0:
        PopupAnchorView anchorView = (PopupAnchorView) this.target;
        int margin = anchorView.popupMargin;
        PopupWindow popupWindow = anchorView.popupWindow;
        // Only a change in width or height counts, so a pure move leaves the popup alone.
        boolean resized = right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop;
        if (resized && popupWindow.isShowing()) {
          anchorView.refreshPopup();
          // With a 400 px anchor, a 150 px popup and an 8 px margin, x is 400 - 150 - 8 = 242 and
          // y is the popup height plus 8 upward. Passing -1 for width and height keeps the popup's
          // current size.
          popupWindow.update(v, anchorView.getWidth() - popupWindow.getWidth() - margin, -popupWindow.getHeight() - margin, -1, -1);
          return;
        }
        return;
      case 1:
        ToolbarLayout toolbarLayout = (ToolbarLayout) this.target;
        View contentView = toolbarLayout.contentView;
        int contentWidth = contentView.getWidth() - contentView.getPaddingLeft() - contentView.getPaddingRight();
        int contentHeight = contentView.getHeight() - contentView.getPaddingBottom() - contentView.getPaddingTop();
        View startToolbar = toolbarLayout.startToolbar;
        int startToolbarWidth = ToolbarLayout.widthWithMargins(startToolbar);
        // Padding is subtracted from the margin-inclusive width, giving the space the start
        // toolbar's content can use.
        int startToolbarMaxWidth = startToolbarWidth - (startToolbar != null ? startToolbar.getPaddingLeft() + startToolbar.getPaddingRight() : 0);
        int startToolbarHeight;
        if (startToolbar == null) {
          startToolbarHeight = 0;
        } else {
          startToolbarHeight = startToolbar.getHeight();
          ViewGroup.LayoutParams params = startToolbar.getLayoutParams();
          if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
            startToolbarHeight += marginParams.topMargin + marginParams.bottomMargin;
          }
        }
        int startToolbarMaxHeight = startToolbarHeight - (startToolbar != null ? startToolbar.getPaddingTop() + startToolbar.getPaddingBottom() : 0);
        View endActionMenuView = toolbarLayout.endActionMenuView;
        int endActionMenuWidth = ToolbarLayout.widthWithMargins(endActionMenuView);
        View endToolbar = toolbarLayout.endToolbar;
        int endToolbarWidth = ToolbarLayout.widthWithMargins(endToolbar);
        // The wider of the start toolbar's inner width and the two end items placed side by side.
        int endItemMaxWidth = Math.max(startToolbarMaxWidth, endActionMenuWidth + endToolbarWidth);
        View endToolbarForDimensions = toolbarLayout.endToolbarForDimensions;
        int endToolbarHeight;
        if (endToolbarForDimensions == null) {
          endToolbarHeight = 0;
        } else {
          endToolbarHeight = endToolbarForDimensions.getHeight();
          ViewGroup.LayoutParams params = endToolbarForDimensions.getLayoutParams();
          if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
            endToolbarHeight += marginParams.topMargin + marginParams.bottomMargin;
          }
        }
        // For example, take content 300 wide and 100 tall, an end item max of 210, an end toolbar
        // 40 tall and a start inner height of 30. 300 exceeds 210, but 100 is at most 2*40+30 =
        // 110, so compact becomes true.
        boolean itemsFitInOneRow = contentWidth <= endItemMaxWidth || contentHeight <= 2 * endToolbarHeight + startToolbarMaxHeight;
        if (toolbarLayout.compact != itemsFitInOneRow) {
          toolbarLayout.compact = itemsFitInOneRow;
          // A ToolbarRunnable is posted only when the flag flips, not on every layout pass.
          v.post(new ToolbarRunnable(toolbarLayout, 1));
        }
        // Compares negated widths, which gives the same result as comparing widths.
        boolean widthChanged = left - right != oldLeft - oldRight;
        if (!toolbarLayout.compact && widthChanged) {
          v.post(new ToolbarRunnable(toolbarLayout, 2));
        }
        return;
      default:
        CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) this.target;
        // Any edge moving counts here, unlike type 0, which ignores moves without a size change.
        boolean changed = left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom;
        if (changed) {
          v.post(new TargetRunnable(carouselLayoutManager, 5));
          return;
        }
        return;
    }
  }
}
