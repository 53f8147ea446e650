/* Stand-in for the support library's transport controls from API 29 (shortened name). */
package z1;

import android.media.session.MediaController;

public class I_2 extends H_2 {
  public I_2(MediaController.TransportControls controls, int kind) {
    super(controls, kind);
  }
}
