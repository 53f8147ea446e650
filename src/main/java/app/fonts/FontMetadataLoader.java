/*
 * Reads the emoji font's bytes from its provider's content URI off the caller's thread: load hands
 * the executor a task that reports the bytes, or any error, to the callback.
 */
package app.fonts;

import android.content.Context;
import android.net.Uri;

import app.loading.LoadCallback;

import java.io.InputStream;
import java.util.concurrent.Executor;

/** Reads the emoji font from its font provider, on the executor that it is given. */
public class FontMetadataLoader implements MetadataLoader {
    public final Object lock = new Object();
    public Executor executor;
    private final Context context;
    private final Uri fontUri;

    public FontMetadataLoader(Context context, String authority) {
        this.context = context;
        this.fontUri = new Uri.Builder().scheme("content").authority(authority).path("emoji").build();
    }

    @Override
    public void load(LoadCallback callback) {
        Executor loadExecutor;
        // The executor must be set before load; reading it under lock sees a value set on another
        // thread.
        synchronized (lock) {
            loadExecutor = executor;
        }
        loadExecutor.execute(() -> {
            try (InputStream in = context.getContentResolver().openInputStream(fontUri)) {
                callback.onLoaded(in.readAllBytes());
            } catch (Throwable error) {
                callback.onFailed(error);
            }
        });
    }
}
