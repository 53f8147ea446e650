/* Stand-in for androidx.core's ViewCompat (shortened name). */
package W;

import android.view.View;

import java.util.WeakHashMap;

public final class N_2 {
  /** The views' property animators. */
  public static final WeakHashMap<View, Object> a = new WeakHashMap<>();

  /** Moves the view sideways by offset pixels. */
  public static void k(View view, int offset) {
    view.offsetLeftAndRight(offset);
  }
}
