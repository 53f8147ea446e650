package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A view that anchors a popup above its right edge. The popup follows the view's size through
 * LayoutChangeHandler type 0.
 */
public class PopupAnchorView extends FrameLayout {
  public final PopupWindow popupWindow;
  public final int popupMargin;

  public PopupAnchorView(Context context, View popupContent, int popupMargin) {
    super(context);
    // Starts at wrap-content; refreshPopup sets measured sizes later.
    this.popupWindow = new PopupWindow(popupContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    this.popupMargin = popupMargin;
    addOnLayoutChangeListener(new LayoutChangeHandler(this, 0));
  }

  /** Measures the popup's content again and sizes the popup to it. */
  public void refreshPopup() {
    View content = popupWindow.getContentView();
    // UNSPECIFIED lets the content take its natural size, whatever the anchor's bounds.
    content.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
    // Uses the measure just taken; without it the sizes would be stale.
    popupWindow.setWidth(content.getMeasuredWidth());
    popupWindow.setHeight(content.getMeasuredHeight());
  }
}
