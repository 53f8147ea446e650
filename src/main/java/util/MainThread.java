package util;

import android.os.Handler;
import android.os.Looper;

/** Posts work to the main thread; it always runs later, never inline (threading.ThreadUtil runs inline there). */
public final class MainThread {
  private MainThread() {
  }

  public static void post(Runnable runnable) {
    // Posts even when called on the main thread, so the work runs after the current one.
    new Handler(Looper.getMainLooper()).post(runnable);
  }
}
