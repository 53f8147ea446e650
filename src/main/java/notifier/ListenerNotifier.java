package notifier;

/** Holds the value that its listeners are told (DispatchTask id 1). */
public final class ListenerNotifier {
  /**
   * Volatile, so a listener on another thread reads the latest value written.
   */
  public volatile Object value;

  public ListenerNotifier(Object value) {
    this.value = value;
  }
}
