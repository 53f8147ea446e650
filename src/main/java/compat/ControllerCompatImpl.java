package compat;

import android.content.Context;
import android.media.session.MediaController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mediasession.ControllerCallback;

/**
 * A compat controller over a framework MediaController. Under lock, callbacks are registered with
 * the session's extra binder, or wait in pendingCallbacks until that binder is known.
 */
public class ControllerCompatImpl {
  public final MediaController controller;
  public final SessionToken token;
  public final Object lock = new Object();
  /**
   * Guarded by lock; one stub per registered callback.
   */
  public final Map<ControllerCallback, ExtraCallbackStub> extraCallbacks = new HashMap<>();
  /**
   * Guarded by lock; they wait here until the token's extra binder is known.
   */
  public final List<ControllerCallback> pendingCallbacks = new ArrayList<>();

  public ControllerCompatImpl(Context context, SessionToken token) {
    // Built from the framework token; the extra binder is kept apart in SessionToken.
    this.controller = new MediaController(context, token.token);
    this.token = token;
  }
}
