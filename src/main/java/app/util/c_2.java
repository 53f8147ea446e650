package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import java.util.Arrays;
import java.util.HashSet;

/** Built by kind; kind 15 holds the app's own content provider authorities, read once into c. */
public final class c_2 {
    public final Context a;
    public final int b;
    public Object c;

    public c_2(Context context, int kind) {
        this.a = context;
        this.b = kind;
    }

    /** The authorities of the providers that the package manager lists for this app. */
    public HashSet<String> f() {
        HashSet<String> authorities = new HashSet<>();
        ProviderInfo[] providers;
        try {
            providers = a.getPackageManager()
                    .getPackageInfo(a.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        } catch (PackageManager.NameNotFoundException exception) {
            throw new IllegalStateException(exception);
        }
        if (providers != null) {
            for (ProviderInfo provider : providers) {
                // One provider may serve several authorities, separated by semicolons.
                authorities.addAll(Arrays.asList(provider.authority.split(";")));
            }
        }
        return authorities;
    }
}
