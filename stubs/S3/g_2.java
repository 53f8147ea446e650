/*
 * Stand-in for material's bottom sheet edge-to-edge callback (shortened name): the sheet, the
 * insets that it keeps clear of, and the window whose status bar it sits under.
 */
package S3;

import android.view.View;
import android.view.Window;

import W.t0_2;

public final class g_2 {
  public final View a;
  public final t0_2 b;
  public Window c;

  public g_2(View bottomSheet, t0_2 insets) {
    a = bottomSheet;
    b = insets;
  }

  public void e(Window window) {
    c = window;
  }
}
