package app.session;

/** What the session knows of its player: whether it plays, and how often that was updated. */
public class PlayerState {
    public boolean playing;
    /**
     * version is never raised by the code here; media keys and StubTask change only playing.
     */
    public int version;
}
