/*
 * Stand-in for a media library's display helper (shortened name): registers a listener that is
 * told the display.
 */
package K3;

import A0.K_2;

public interface r_2 {
  void a(K_2 listener);
}
