/* Stand-in for emoji2's spannable result (shortened name): the text with its spans. */
package g0;

import android.text.Spannable;
import android.text.SpannableString;

public final class x_2 extends SpannableString {
  public x_2(Spannable text) {
    super(text);
  }
}
