/* Stand-in for androidx.core's ViewCompat (shortened name). */
package W;

import android.view.View;

public final class N_2 {
  /** Moves the view sideways by offset pixels. */
  public static void k(View view, int offset) {
    view.offsetLeftAndRight(offset);
  }
}
