/* Stand-in for the support library's transport controls from API 23 (shortened name). */
package z1;

import android.media.session.MediaController;

public class G_2 extends t2.c_2 {
  public G_2(MediaController.TransportControls controls, int kind) {
    super(controls, kind);
  }
}
