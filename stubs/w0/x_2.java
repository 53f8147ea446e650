/* Stand-in for a media library's utility (shortened name): the device's model, as it logs it. */
package w0;

import android.os.Build;

public final class x_2 {
  public static final String a = Build.MODEL;
}
