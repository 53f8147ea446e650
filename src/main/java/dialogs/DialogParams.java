package dialogs;

import android.content.Context;
import android.content.DialogInterface;

/** What a DialogBuilder's dialog shows. */
public class DialogParams {
  public final Context context;
  public CharSequence message;
  public boolean cancelable = true;
  public CharSequence positiveButtonText;
  public DialogInterface.OnClickListener positiveButtonListener;

  public DialogParams(Context context) {
    this.context = context;
  }
}
