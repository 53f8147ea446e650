package app.session;

/** Handles a session's media keys; pendingTask is the key's task waiting to run, if any. */
public class KeyEventHandler {
    public final SessionImpl session;
    /**
     * Null when no key's task is waiting.
     */
    public Runnable pendingTask;

    public KeyEventHandler(SessionImpl session) {
        this.session = session;
    }
}
