package app.loading;

/** Hears how loading the emoji font ended. */
public interface LoadCallback {
    /**
     * font holds the whole font file's bytes, read in one piece.
     */
    void onLoaded(byte[] font);

    void onFailed(Throwable error);
}
