package helpers;

import android.app.AlertDialog;
import android.content.Context;

import app.ui.R;

public final class Utils {
    /** Asks to confirm; onConfirmed runs only on OK. */
    public static void showConfirmationDialog(Context context, Runnable onConfirmed) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.ask_confirm)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onConfirmed.run())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
