/*
 * Stand-in for androidx.core's accessibility view command (shortened name): performs an action on
 * a view and says whether it was done.
 */
package X;

import android.view.View;

public interface r_2 {
  boolean c(View view);
}
