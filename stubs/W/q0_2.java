/* Stand-in for androidx.core's window insets implementation (shortened name): the platform's. */
package W;

import android.view.WindowInsets;

public final class q0_2 {
  public final WindowInsets a;

  public q0_2(WindowInsets insets) {
    a = insets;
  }

  /** Whether the insets were consumed. */
  public boolean m() {
    return a.isConsumed();
  }
}
