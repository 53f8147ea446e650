/*
 * Wraps a load callback so the loading executor is shut down once either outcome has been
 * delivered.
 */
package app.fonts;

import app.loading.LoadCallback;

import java.util.concurrent.ThreadPoolExecutor;

/** Hands the load's outcome to the callback, then shuts the loading executor down. */
public class LoadCallbackAdapter implements LoadCallback {
    private final LoadCallback callback;
    private final ThreadPoolExecutor executor;

    public LoadCallbackAdapter(LoadCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(byte[] font) {
        try {
            callback.onLoaded(font);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable error) {
        try {
            callback.onFailed(error);
        } finally {
            executor.shutdown();
        }
    }
}
