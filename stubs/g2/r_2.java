/*
 * Stand-in for a media library's video renderer event dispatcher (shortened name): the handler
 * that events are posted to, and the listener that hears them there.
 */
package g2;

import android.os.Handler;

public final class r_2 {
  public final Handler a;
  public final Listener b;

  public r_2(Handler handler, Listener listener) {
    a = handler;
    b = listener;
  }

  public interface Listener {
    void onRenderedFirstFrame(Object output, long renderTimeMs);
  }
}
