package app.fontsetup;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;

import app.fontconfig.EmojiConfig;
import app.fonts.FontMetadataLoader;

/** Makes the emoji config from the font provider that the system offers. */
public final class FontConfigFactory {
    /** The action that emoji font providers answer to. */
    public static final String ACTION_LOAD_EMOJI_FONT = "androidx.content.action.LOAD_EMOJI_FONT";

    private FontConfigFactory() {
    }

    /** Null when no system app provides an emoji font. */
    public static EmojiConfig create(Context context) {
        Intent intent = new Intent(ACTION_LOAD_EMOJI_FONT);
        // The first matching provider wins, in the order the package manager returns them.
        for (ResolveInfo info : context.getPackageManager().queryIntentContentProviders(intent, 0)) {
            ProviderInfo provider = info.providerInfo;
            // Only providers in system apps count, so an app the user installed can't supply the
            // font.
            if (provider != null && (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                return new EmojiConfig(new FontMetadataLoader(context, provider.authority));
            }
        }
        return null;
    }
}
