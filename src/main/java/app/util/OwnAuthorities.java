package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Built by kind; kind 15 holds the app's own content provider authorities, read once into cached.
 */
public final class OwnAuthorities {
    public final Context context;
    public final int kind;
    public Object cached;

    public OwnAuthorities(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /** The authorities of the providers that the package manager lists for this app. */
    public HashSet<String> read() {
        HashSet<String> authorities = new HashSet<>();
        ProviderInfo[] providers;
        try {
            // The app's own package; not finding it is treated as a broken state, not as no
            // providers.
            providers = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        } catch (PackageManager.NameNotFoundException exception) {
            throw new IllegalStateException(exception);
        }
        // providers is null when the app declares none; the set is then empty.
        if (providers != null) {
            // An authority listed twice is kept once in the set.
            for (ProviderInfo provider : providers) {
                // One provider may serve several authorities, separated by semicolons.
                authorities.addAll(Arrays.asList(provider.authority.split(";")));
            }
        }
        return authorities;
    }
}
