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

  public DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
    params.positiveButtonText = params.context.getText(textId);
    params.positiveButtonListener = listener;
    return this;
  }

  public AlertDialog show() {
    return new AlertDialog.Builder(params.context)
        .setMessage(params.message)
        .setCancelable(params.cancelable)
        .setPositiveButton(params.positiveButtonText, params.positiveButtonListener)
        .show();
  }
}
