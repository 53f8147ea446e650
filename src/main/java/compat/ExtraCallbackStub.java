package compat;

import mediasession.ControllerCallback;

/** The listener registered with a session's extra binder on behalf of one controller callback. */
public class ExtraCallbackStub {
  private final ControllerCallback callback;

  public ExtraCallbackStub(ControllerCallback callback) {
    // One stub stands for exactly one controller callback.
    this.callback = callback;
  }
}
