/* Stand-in for the settings' dialog cancel listener (shortened name), by kind: the setting stays. */
package u6;

import android.content.DialogInterface;

import app.util.MediaHelper;

public final class l_2 implements DialogInterface.OnCancelListener {
  public final MediaHelper a;
  public final int b;

  public l_2(MediaHelper helper, int kind) {
    a = helper;
    b = kind;
  }

  @Override
  public void onCancel(DialogInterface dialog) {}
}
