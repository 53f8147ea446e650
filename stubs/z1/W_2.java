/* Stand-in for the support library's session token (shortened name): the app's SessionToken. */
package z1;

import android.media.session.MediaSession;

import compat.SessionToken;

public class W_2 extends SessionToken {
  public W_2(MediaSession.Token token, h_2 extraBinder) {
    super(token, extraBinder);
  }

  /** The session's extra binder; null when it isn't known. */
  public h_2 f() {
    return (h_2) getExtraBinder();
  }
}
