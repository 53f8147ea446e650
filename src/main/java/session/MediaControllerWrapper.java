package session;

import android.content.Context;

import java.util.Set;

import compat.ControllerCompatImpl;
import compat.SessionToken;

/** A compat media controller for a session token; impl does the work. */
public class MediaControllerWrapper {
  public final ControllerCompatImpl impl;
  // The callbacks registered so far; shared by all controllers of the same session.
  public final Set<Object> callbacks;

  public MediaControllerWrapper(Context context, SessionToken token) {
    // All work goes through impl, built from the same context and token.
    this.impl = new ControllerCompatImpl(context, token);
    // No copy is made: a callback added here is added to the token's own set.
    this.callbacks = token.callbacks;
  }
}
