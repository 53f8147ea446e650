/* Stand-in for the support library's audio attributes (shortened name), wrapping the platform's. */
package z1;

import android.media.AudioAttributes;

public final class d_2 {
  public final AudioAttributes a;

  private d_2(AudioAttributes attributes) {
    a = attributes;
  }

  /** The wrapper; null for null. */
  public static d_2 a(AudioAttributes attributes) {
    return attributes == null ? null : new d_2(attributes);
  }
}
