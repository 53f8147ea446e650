package mediasession;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;

import app.futures.ListenableResult;
import app.session.SessionCommand;
import app.session.SessionControllerImpl;

import util.Checks;

/**
 * A session controller: its work runs on the application handler's looper through its delegate, and
 * impl is its connection to the session.
 */
public class SessionController {
  public final Handler applicationHandler;
  public final ControllerDelegate delegate = new ControllerDelegate();
  public final SessionControllerImpl impl;

  /**
   * A null handler is accepted here and impl then gets no Messenger, but verifyApplicationThread
   * would throw NullPointerException.
   */
  public SessionController(Handler applicationHandler) {
    this.applicationHandler = applicationHandler;
    // The session's replies come in on the application handler.
    this.impl = new SessionControllerImpl(applicationHandler == null ? null : new Messenger(applicationHandler));
  }

  /** Throws IllegalStateException unless called on the application handler's thread. */
  public void verifyApplicationThread() {
    // Compares loopers, so any thread running that looper passes.
    Checks.checkState(Looper.myLooper() == applicationHandler.getLooper());
  }

  public ListenableResult sendCustomCommand(SessionCommand command, Bundle args) {
    // The thread is checked first, so a wrong-thread call fails before the command is checked or
    // sent.
    verifyApplicationThread();
    // Only command code 0 passes; any other stops here before impl is called.
    Checks.checkArgument(command.code == 0);
    return impl.sendCustomCommand(command, args);
  }
}
