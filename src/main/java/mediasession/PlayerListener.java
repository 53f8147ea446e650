package mediasession;

/** Listens to a session's player on behalf of the session. */
public class PlayerListener {
  private final SessionCore session;
  private final WrappedPlayer player;

  /**
   * Tied to one session and one player for its whole life.
   */
  public PlayerListener(SessionCore session, WrappedPlayer player) {
    this.session = session;
    this.player = player;
  }
}
