package app.session;

import android.os.Bundle;

/** A command that a controller sends to its session; code 0 marks a custom one, named by its action. */
public class SessionCommand {
    public final int code;
    public final String customAction;
    public final Bundle customExtras;

    public SessionCommand(String customAction, Bundle customExtras) {
        // This constructor builds only custom commands, so code is always 0 here.
        this.code = 0;
        this.customAction = customAction;
        this.customExtras = customExtras;
    }
}
