package callbacks;

import java.io.Serializable;

/** Hears which emoji category the picker's icon strip selected. */
public interface EmojiCallback extends Serializable {
  /**
   * categoryIndex is the icon's position in the strip.
   */
  void onCategorySelected(int categoryIndex);
}
