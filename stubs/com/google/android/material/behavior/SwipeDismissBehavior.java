/*
 * Stand-in for material's SwipeDismissBehavior: the swipe direction (e: 0 start to end, 1 end to
 * start, 2 either) and the listener told of a dismissal (b). Touch handling isn't rebuilt.
 */
package com.google.android.material.behavior;

import android.view.View;

import n4.e_2;

public class SwipeDismissBehavior {
  public int e;
  public e_2 b;

  /** Only an enabled view can be swiped away. */
  public boolean w(View view) {
    return view.isEnabled();
  }
}
