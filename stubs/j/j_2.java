/* Stand-in for appcompat's AlertDialog.Builder (shortened name), over the platform's builder. */
package j;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Builds the platform's AlertDialog, not appcompat's; d() applies a's cancel flag and listener
 * just before showing it.
 */
public final class j_2 extends AlertDialog.Builder {
  public final AlertParams a = new AlertParams();

  public j_2(Context context) {
    super(context);
  }

  @Override
  public j_2 setTitle(CharSequence title) {
    super.setTitle(title);
    return this;
  }

  @Override
  public j_2 setView(View view) {
    super.setView(view);
    return this;
  }

  @Override
  public j_2 setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
    super.setPositiveButton(textId, listener);
    return this;
  }

  @Override
  public j_2 setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
    super.setNegativeButton(textId, listener);
    return this;
  }

  public void c(int titleId) {
    setTitle(titleId);
  }

  public void a(int messageId) {
    setMessage(messageId);
  }

  /** Shows the dialog. */
  public AlertDialog d() {
    setCancelable(a.m);
    setOnCancelListener(a.n);
    return show();
  }
}
