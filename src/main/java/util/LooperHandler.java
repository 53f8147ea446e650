/*
 * Wraps a Handler on the given looper; post queues a runnable and reports whether queuing
 * succeeded.
 */
package util;

import android.os.Handler;
import android.os.Looper;

/** Posts work to one looper's thread. */
public final class LooperHandler {
  public final Handler handler;

  public LooperHandler(Looper looper) {
    handler = new Handler(looper);
  }

  public boolean post(Runnable runnable) {
    return handler.post(runnable);
  }
}
