/* Stand-in for the settings' cancel button listener (shortened name), by kind: the setting stays. */
package u6;

import android.content.DialogInterface;

import app.util.MediaHelper;

public final class k implements DialogInterface.OnClickListener {
  public final MediaHelper a;
  public final int b;

  public k(MediaHelper helper, int kind) {
    a = helper;
    b = kind;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {}
}
