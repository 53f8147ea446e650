package compat;

import android.media.session.MediaSession;

/** A compat session's implementation over a framework MediaSession. */
public class SessionCompatImpl {
  /**
   * The framework session that this implementation works over.
   */
  public final MediaSession session;

  public SessionCompatImpl(MediaSession session) {
    this.session = session;
  }
}
