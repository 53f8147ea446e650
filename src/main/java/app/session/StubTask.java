package app.session;

/** A command's work on the session's player, chosen by kind: 1 plays or pauses. */
public class StubTask implements Runnable {
    private final SessionStub stub;
    public final int kind;

    public StubTask(SessionStub stub, int kind) {
        this.stub = stub;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Other kinds do nothing.
        if (kind == 1) {
            PlayerState state = stub.session.playerState;
            // Toggles rather than sets, so running the task twice undoes it.
            state.playing = !state.playing;
        }
    }
}
