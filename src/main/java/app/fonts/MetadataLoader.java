package app.fonts;

import app.loading.LoadCallback;

/** Loads the emoji font and tells the callback how it went. */
public interface MetadataLoader {
    /**
     * The outcome arrives through the callback, not as a return value.
     */
    void load(LoadCallback callback);
}
