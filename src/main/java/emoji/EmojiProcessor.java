package emoji;

import android.text.SpannedString;

/** Prepares emoji text for drawing: the given range comes back as spanned text to lay out. */
public final class EmojiProcessor {
  /**
   * The one shared instance; get() returns it on every call.
   */
  private static final EmojiProcessor INSTANCE = new EmojiProcessor();

  public static EmojiProcessor get() {
    return INSTANCE;
  }

  public CharSequence process(CharSequence text, int start, int end) {
    // The range follows subSequence: end is exclusive, and 0 ≤ start ≤ end ≤ length or it throws.
    // For example, process("abc", 1, 3) gives "bc".
    return new SpannedString(text.subSequence(start, end));
  }
}
