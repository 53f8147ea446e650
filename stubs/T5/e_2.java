/* Stand-in for the settings' apply listener (shortened name), by kind: the value goes to the helper's key. */
package T5;

import android.content.DialogInterface;

import app.util.MediaHelper;

public final class e_2 implements DialogInterface.OnClickListener {
  private final int value;
  public final int b;
  private final MediaHelper helper;

  public e_2(int value, int kind, MediaHelper helper) {
    this.value = value;
    b = kind;
    this.helper = helper;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    ((u6.n_2) helper.extra).y0.setConfigInt((String) helper.payload, value);
  }
}
