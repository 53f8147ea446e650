package dialogs;

import android.content.Context;
import android.content.DialogInterface;

/** What a DialogBuilder's dialog shows. */
public class DialogParams {
  /**
   * The context that texts are resolved from and the dialog is built with.
   */
  public final Context context;
  public CharSequence title;
  public CharSequence message;
  /** A list of items; a tap on one goes to itemListener with its index. */
  public CharSequence[] items;
  public DialogInterface.OnClickListener itemListener;
  /**
   * While true, a back press dismisses the dialog; clear it to keep the dialog up until a button
   * is tapped.
   */
  public boolean cancelable = true;
  public CharSequence positiveButtonText;
  public DialogInterface.OnClickListener positiveButtonListener;
  public CharSequence negativeButtonText;
  public DialogInterface.OnClickListener negativeButtonListener;

  public DialogParams(Context context) {
    this.context = context;
  }
}
