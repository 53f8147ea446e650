/*
 * Stand-in for a media library's audio renderer event dispatcher (shortened name): the listener
 * that hears events, and the handler that they are posted to.
 */
package g2;

import android.os.Handler;

public final class c_2 {
  public final Listener a;
  public final Handler b;

  public c_2(Handler handler, Listener listener) {
    a = listener;
    b = handler;
  }

  public interface Listener {
    void onAudioSinkError(Exception exception);
  }
}
