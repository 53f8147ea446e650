package listeners;

/** Told a value after it changed. */
public interface ChangeListener {
  /**
   * Untyped: the listener casts the value it gets.
   */
  void onChanged(Object value);
}
