/*
 * Stand-in for a media library's audio renderer (shortened name; a renderer isn't rebuilt): only
 * its event dispatcher.
 */
package C0;

import g2.c_2;

public class H_2 {
  public final c_2 a1;

  public H_2(c_2 events) {
    a1 = events;
  }
}
