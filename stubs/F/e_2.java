/* Stand-in for CoordinatorLayout's layout params (shortened name): a child's behavior, a. */
package F;

import android.widget.FrameLayout;

/**
 * These extend FrameLayout's params; CoordinatorLayout's extend MarginLayoutParams.
 */
public class e_2 extends FrameLayout.LayoutParams {
  public Object a;

  public e_2(int width, int height) {
    super(width, height);
  }
}
