package tasks;

/** Holds the callback that a result is handed to (DispatchTask id 3). */
public final class CallbackHolder {
  public final Object callback;

  public CallbackHolder(Object callback) {
    this.callback = callback;
  }
}
