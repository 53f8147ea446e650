/*
 * Stand-in for emoji2's EmojiView, with the shortened member names that this project uses: the view
 * that the emoji picker draws one emoji into. No registry serves the library with these members.
 */
package androidx.emoji2.emojipicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;

public class EmojiView extends View {
  /** Whether the view marks emojis that have variants. */
  public boolean a;
  public final TextPaint b = new TextPaint(Paint.ANTI_ALIAS_FLAG);
  /** What the view shows; the emoji is drawn into it. */
  public Bitmap c;
  /** The emoji the view is bound to. */
  public CharSequence v;

  public EmojiView(Context context) {
    super(context);
  }
}
