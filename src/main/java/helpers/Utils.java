/*
 * Holds a shared confirmation prompt built on DialogBuilder.
 */
package helpers;

import android.content.Context;

import app.ui.R;
import dialogs.DialogBuilder;

public final class Utils {
    /** Asks to confirm; onConfirmed runs only on OK. */
    public static void showConfirmationDialog(Context context, Runnable onConfirmed) {
        DialogBuilder dialog = new DialogBuilder(context);
        dialog.params.message = context.getText(R.string.ask_confirm);
        // Cancel has no listener and the dialog stays cancelable, so both Cancel and dismissal
        // skip onConfirmed.
        dialog.setPositiveButton(android.R.string.ok, (shown, which) -> onConfirmed.run())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
