/*
 * Stand-in for a media library's display listener (shortened name): told the display that video
 * frames are released for.
 */
package A0;

import android.view.Display;

public interface K_2 {
  void g(Display display);
}
