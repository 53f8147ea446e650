/* Stand-in for an image library's resource (shortened name): a decoded animated drawable, by kind. */
package A2;

import android.graphics.drawable.AnimatedImageDrawable;

public final class b_2 {
  public final AnimatedImageDrawable a;
  public final int b;

  public b_2(AnimatedImageDrawable drawable, int kind) {
    a = drawable;
    b = kind;
  }
}
