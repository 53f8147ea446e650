/* Stand-in for the support library's transport controls (shortened name): the framework's, by kind. */
package t2;

import android.media.session.MediaController;

public class c_2 {
  public final MediaController.TransportControls a;
  public final int b;

  public c_2(MediaController.TransportControls controls, int kind) {
    a = controls;
    b = kind;
  }
}
