/*
 * Stand-in for emoji2's EmojiPickerView, with the shortened member name that this project uses.
 * No registry serves the library with it.
 */
package androidx.emoji2.emojipicker;

public class EmojiPickerView {
  /** Whether emojis go through the emoji processor before they are drawn. */
  public static boolean D;
}
