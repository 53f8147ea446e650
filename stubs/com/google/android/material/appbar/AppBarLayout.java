/*
 * Stand-in for material's AppBarLayout, a vertical LinearLayout here: it keeps the window insets
 * that it applies (y) and its status bar foreground (M); its insets listener is TaggedDispatcher
 * kind 19. Scrolling isn't rebuilt.
 */
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import W.t0_2;
import app.bridge.TaggedDispatcher;

public class AppBarLayout extends LinearLayout {
  public t0_2 y;
  public Drawable M;

  public AppBarLayout(Context context) {
    super(context);
    setOrientation(VERTICAL);
    TaggedDispatcher listener = new TaggedDispatcher(this, 19);
    setOnApplyWindowInsetsListener((view, insets) -> listener.g(view, new t0_2(insets)).a.a);
  }

  /** The top inset when insets are kept, else 0. */
  public int getTopInset() {
    return y != null ? y.d() : 0;
  }
}
