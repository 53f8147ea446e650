/* Stand-in for the support library's media controller (shortened name): the app's ControllerCompatImpl. */
package z1;

import android.content.Context;
import android.media.session.MediaController;

import compat.ControllerCompatImpl;

public class D_2 extends ControllerCompatImpl {
  public final MediaController a;
  public final W_2 e;

  public D_2(Context context, W_2 token) {
    super(context, token);
    a = controller;
    e = token;
  }
}
