/*
 * Stand-in for androidx's CoordinatorLayout, a FrameLayout here: it keeps the last window insets
 * that it was given (F_3) and whether it draws a status bar background (G); its insets listener is
 * TaggedDispatcher kind 8. It converts each child's layout params to its own (F.e_2), as that
 * listener casts them. Behaviors don't coordinate anything.
 */
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import W.t0_2;
import app.bridge.TaggedDispatcher;

public class CoordinatorLayout extends FrameLayout {
  public t0_2 F_3;
  public boolean G;

  public CoordinatorLayout(Context context) {
    super(context);
    TaggedDispatcher listener = new TaggedDispatcher(this, 8);
    setOnApplyWindowInsetsListener((view, insets) -> listener.g(view, new t0_2(insets)).a.a);
  }

  @Override
  protected F.e_2 generateDefaultLayoutParams() {
    return new F.e_2(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
  }

  @Override
  protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
    return params instanceof F.e_2;
  }

  @Override
  protected F.e_2 generateLayoutParams(ViewGroup.LayoutParams params) {
    // Drops the margins, which CoordinatorLayout keeps when it converts params.
    return new F.e_2(params.width, params.height);
  }
}
