package app.shortcuts;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;

/** A launcher shortcut: its id, the label it shows and the intent it starts. */
public class ShortcutSpec {
    public final String id;
    public final String label;
    public final Intent intent;

    public ShortcutSpec(String id, String label, Intent intent) {
        this.id = id;
        this.label = label;
        this.intent = intent;
    }

    public ShortcutInfo toShortcutInfo(Context context) {
        // The id names the shortcut to the system; setShortLabel throws on an empty label.
        return new ShortcutInfo.Builder(context, id).setShortLabel(label).setIntent(intent).build();
    }
}
