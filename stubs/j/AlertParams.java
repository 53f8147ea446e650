/* Stand-in for appcompat's alert params: whether the dialog can be cancelled (m) and who is told (n). */
package j;

import android.content.DialogInterface;

public final class AlertParams {
  public boolean m = true;
  public DialogInterface.OnCancelListener n;
}
