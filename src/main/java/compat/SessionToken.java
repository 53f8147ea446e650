package compat;

import android.media.session.MediaSession;

import java.util.HashSet;
import java.util.Set;

/**
 * A session's token: the framework token, and the session's extra binder where it is already
 * known (null until then).
 */
public class SessionToken {
  public final MediaSession.Token token;
  // The callbacks registered with any controller of this session, so that each registers once.
  public final Set<Object> callbacks = new HashSet<>();
  /**
   * null while the binder is unknown; callbacks then wait in pendingCallbacks.
   */
  private final ExtraSessionBinder extraBinder;

  public SessionToken(MediaSession.Token token, ExtraSessionBinder extraBinder) {
    this.token = token;
    this.extraBinder = extraBinder;
  }

  /**
   * May return null; callers check before registering.
   */
  public ExtraSessionBinder getExtraBinder() {
    return extraBinder;
  }
}
