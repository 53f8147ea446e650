/*
 * Gathers a dialog's contents in one DialogParams and turns them into a platform AlertDialog. The
 * set methods resolve string resource ids through the params' context and return the builder, so
 * calls can chain. Callers may also write params fields directly, as they do for title and
 * message. Nothing is on screen until show runs.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** Builds and shows an alert dialog from its params. */
public class DialogBuilder {
  public final DialogParams params;

  public DialogBuilder(Context context) {
    params = new DialogParams(context);
  }

  public DialogBuilder setTitle(int titleId) {
    params.title = params.context.getText(titleId);
    return this;
  }

  public DialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
    params.negativeButtonText = params.context.getText(textId);
    params.negativeButtonListener = listener;
    return this;
  }

  public DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
    params.positiveButtonText = params.context.getText(textId);
    params.positiveButtonListener = listener;
    return this;
  }

  /**
   * Reads every params field when called and builds a new AlertDialog each time, so later changes
   * to params show up only in later dialogs.
   */
  public AlertDialog show() {
    return new AlertDialog.Builder(params.context)
        .setTitle(params.title)
        .setMessage(params.message)
        .setItems(params.items, params.itemListener)
        .setCancelable(params.cancelable)
        .setPositiveButton(params.positiveButtonText, params.positiveButtonListener)
        .setNegativeButton(params.negativeButtonText, params.negativeButtonListener)
        .show();
  }
}
