/*
 * Stand-in for material's CarouselLayoutManager: the served library lacks the members this project
 * calls. It keeps the space its carousel lays items out in, taken again from its view whenever the
 * view's bounds change (the project's LayoutChangeHandler, type 2, posts TargetRunnable kind 5).
 */
package com.google.android.material.carousel;

import app.ui.LayoutChangeHandler;

import android.view.View;

public class CarouselLayoutManager {
  public View view;
  public int availableSpace;

  /** Lays the carousel out in the view and follows the view's bounds. */
  public void attach(View view) {
    this.view = view;
    view.addOnLayoutChangeListener(new LayoutChangeHandler(this, 2));
    refreshKeylines();
  }

  /** Takes the space for the carousel's items again from the view's size. */
  public void refreshKeylines() {
    availableSpace = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
  }
}
