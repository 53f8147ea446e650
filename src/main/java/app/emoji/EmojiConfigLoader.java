package app.emoji;

import android.content.Context;

/** Loads the emoji config in the background for this context. */
public class EmojiConfigLoader {
    public final Context context;

    /**
     * Keeps the given context as it is, so an activity context stays referenced.
     */
    public EmojiConfigLoader(Context context) {
        this.context = context;
    }
}
