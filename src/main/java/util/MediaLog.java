/*
 * Static wrappers that forward a tag, a message and an optional throwable to android.util.Log at
 * error, warning or debug level; logWarning and warn with a throwable write the same Log.w line.
 */
package util;

import android.util.Log;

/** The media code's log lines, written through android.util.Log. */
public class MediaLog {
  protected MediaLog() {
  }

  public static void logError(String tag, String message, Throwable error) {
    Log.e(tag, message, error);
  }

  public static void logWarning(String tag, String message, Throwable error) {
    Log.w(tag, message, error);
  }

  public static void warn(String tag, String message, Throwable error) {
    Log.w(tag, message, error);
  }

  public static void logWarning(String tag, String message) {
    Log.w(tag, message);
  }

  public static void logDebug(String tag, String message) {
    Log.d(tag, message);
  }
}
