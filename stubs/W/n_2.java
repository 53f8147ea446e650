/*
 * Stand-in for androidx.core's window insets listener (shortened name): applies the insets to a
 * view and returns what is left of them.
 */
package W;

import android.view.View;

public interface n_2 {
  t0_2 g(View view, t0_2 insets);
}
