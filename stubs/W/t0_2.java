/* Stand-in for androidx.core's WindowInsetsCompat (shortened name), over the platform's insets. */
package W;

import android.view.WindowInsets;

public final class t0_2 {
  public final q0_2 a;

  public t0_2(WindowInsets insets) {
    a = new q0_2(insets);
  }

  /** The top system window inset. */
  public int d() {
    return a.a.getSystemWindowInsetTop();
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof t0_2 && a.a.equals(((t0_2) other).a.a);
  }

  @Override
  public int hashCode() {
    return a.a.hashCode();
  }
}
