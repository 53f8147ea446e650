package functions;

/** Makes a new state from the current one. */
public interface StateUpdate {
  /**
   * Untyped: callers cast both the state passed in and the result.
   */
  Object apply(Object state);
}
