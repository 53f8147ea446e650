package emoji;

import java.util.List;

/** The emoji picker's categories, as CategoryItems in order. */
public final class PickerItems {
  /**
   * An untyped list; readers cast its entries to CategoryItem.
   */
  public final List items;

  public PickerItems(List items) {
    this.items = items;
  }
}
