package threading;

import android.os.Looper;

import util.MainThread;

/** Runs work on the main thread. */
public final class ThreadUtil {
  private ThreadUtil() {
  }

  /** Runs at once when called on the main thread, else posts to it. */
  public static void runOnMain(Runnable runnable) {
    // Compares loopers, so a thread with no looper counts as off the main thread and posts.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      runnable.run();
    } else {
      MainThread.post(runnable);
    }
  }
}
