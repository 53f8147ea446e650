package state;

import listeners.ChangeListener;

/** Holds a state; each new state is posted to the listener on the handler's looper (DispatchTask id 11). */
public final class StateHolder {
  public Object state;
  /** A util.LooperHandler. */
  public final Object handler;
  /**
   * StateTask passes each new state to this listener.
   */
  public final ChangeListener listener;

  public StateHolder(Object state, Object handler, ChangeListener listener) {
    this.state = state;
    this.handler = handler;
    this.listener = listener;
  }
}
