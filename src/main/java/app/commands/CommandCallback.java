package app.commands;

import android.util.Log;

import app.session.SessionResult;

/**
 * Hears how a command sent to the session ended (kind 9: a custom command, named by its action); a
 * failure or an unsuccessful result is logged unless quiet.
 */
public class CommandCallback {
    private static final String TAG = "CommandCallback";

    public final String customAction;
    public final int kind;
    public final boolean quiet;

    public CommandCallback(String customAction, int kind, boolean quiet) {
        this.customAction = customAction;
        this.kind = kind;
        this.quiet = quiet;
    }

    public void onSuccess(Object result) {
        // Throws ClassCastException when the result isn't a SessionResult.
        int code = ((SessionResult) result).resultCode;
        // Code 0 counts as success; any other code is logged unless quiet.
        if (code != 0 && !quiet) {
            Log.w(TAG, "Custom command " + customAction + " ended with result " + code);
        }
    }

    public void onFailure(Throwable error) {
        if (!quiet) {
            // The throwable is logged with the line so its stack trace is kept.
            Log.w(TAG, "Custom command " + customAction + " failed", error);
        }
    }
}
