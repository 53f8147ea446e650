package emoji;

/** One emoji category in the picker: its icon and what the category is. */
public final class CategoryItem {

  /**
   * Both fields are fixed once the item is made.
   */
  public final int iconRes;
  public final Category category;

  public CategoryItem(int iconRes, Category category) {
    this.iconRes = iconRes;
    this.category = category;
  }

  public static final class Category {
    /**
     * Fixed once the category is made.
     */
    public final String description;

    public Category(String description) {
      this.description = description;
    }
  }
}
