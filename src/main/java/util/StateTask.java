/*
 * Captures a state when built and, when run, passes that captured value, not the holder's current
 * state, to the holder's listener.
 */
package util;

import state.StateHolder;

/** Kind 1: tells the holder's listener a new state. */
public final class StateTask implements Runnable {
  public final StateHolder holder;
  public final Object state;
  public final int kind;

  public StateTask(StateHolder holder, Object state, int kind) {
    this.holder = holder;
    this.state = state;
    this.kind = kind;
  }

  @Override
  public void run() {
    holder.listener.onChanged(state);
  }
}
