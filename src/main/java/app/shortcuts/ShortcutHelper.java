package app.shortcuts;

import android.content.Context;
import android.content.pm.ShortcutManager;

/** Pins shortcuts to the launcher through the system's ShortcutManager. */
public final class ShortcutHelper {
    private ShortcutHelper() {
    }

    /** False when the launcher can't pin shortcuts or refuses this one. */
    public static boolean requestPinShortcut(Context context, ShortcutSpec shortcut) {
        // null when the service is not available.
        ShortcutManager manager = context.getSystemService(ShortcutManager.class);
        // Short-circuits: no ShortcutInfo is built when pinning is unsupported. True means the
        // request was made, not that the user pinned it.
        return manager != null && manager.isRequestPinShortcutSupported()
                && manager.requestPinShortcut(shortcut.toShortcutInfo(context), null);
    }
}
