package app.session;

/** Hears that the session's player state was updated. */
public interface PlayerCallback {
    /**
     * Called after the state's version was raised, with that same state object.
     */
    void onPlayerStateUpdated(PlayerState state);
}
