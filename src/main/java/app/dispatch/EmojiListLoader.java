package app.dispatch;

import java.util.List;
import java.util.Map;

/** The bundled emoji list: each emoji that has variants, with its variants. */
public final class EmojiListLoader {
    /** Null until the list is loaded. */
    public static volatile Map<String, List<String>> variants;

    /**
     * No instances; variants is volatile so a loaded map shows on other threads.
     */
    private EmojiListLoader() {
    }
}
