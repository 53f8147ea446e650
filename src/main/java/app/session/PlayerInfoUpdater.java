package app.session;

/** Updates the session's player state and tells the callback. */
public final class PlayerInfoUpdater {
    private PlayerInfoUpdater() {
    }

    public static void apply(PlayerState state, PlayerCallback callback) {
        // The version rises before the callback, so the callback already sees the new version.
        state.version++;
        callback.onPlayerStateUpdated(state);
    }
}
