/*
 * Stand-in for a list library's view bounds callback (shortened name): the parent's and a
 * child's bounds along one axis, a horizontal (0) or vertical (1), padding excluded.
 */
package F1;

import android.view.View;
import android.view.ViewGroup;

public final class T_2 {
  public final int a;
  public final LayoutManager b;

  public T_2(int orientation, LayoutManager layoutManager) {
    a = orientation;
    b = layoutManager;
  }

  public int d() {
    ViewGroup group = b.group;
    return a == 0 ? group.getPaddingLeft() : group.getPaddingTop();
  }

  public int c() {
    ViewGroup group = b.group;
    return a == 0 ? group.getWidth() - group.getPaddingRight() : group.getHeight() - group.getPaddingBottom();
  }

  public int b(View child) {
    return a == 0 ? child.getLeft() : child.getTop();
  }

  public int a(View child) {
    return a == 0 ? child.getRight() : child.getBottom();
  }
}
