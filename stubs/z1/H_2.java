/* Stand-in for the support library's transport controls from API 24 (shortened name). */
package z1;

import android.media.session.MediaController;

public class H_2 extends G_2 {
  public H_2(MediaController.TransportControls controls, int kind) {
    super(controls, kind);
  }
}
