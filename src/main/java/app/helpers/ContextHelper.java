package app.helpers;

import android.content.Context;

import app.media.FlagHolder;

import org.thoughtcrime.securesms.ApplicationContext;

/** Reaches what the application keeps from any of its contexts. */
public final class ContextHelper {
    private ContextHelper() {
    }

    public static FlagHolder getFlagHolder(Context context) {
        // Works from any context by going through the application context, which has to be
        // ApplicationContext or the cast throws.
        return ((ApplicationContext) context.getApplicationContext()).flagHolder;
    }
}
