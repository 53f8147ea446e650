package holder;

/** Carries one item to a task that runs later. */
public class ItemHolder {
  /**
   * Set once when the holder is made; nothing here rejects null.
   */
  public final Object item;

  public ItemHolder(Object item) {
    this.item = item;
  }
}
