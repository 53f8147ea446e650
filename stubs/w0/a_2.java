/* Stand-in for a media library's Log (shortened name), that writes to android's log. */
package w0;

import android.util.Log;

public final class a_2 {
  /** Logs an error with its cause. */
  public static void g(String tag, String message, Throwable throwable) {
    Log.e(tag, message, throwable);
  }
}
