package text;

/** The subtitle cues shown at the player's current position. */
public final class CueList {
  /** No cues. */
  public static final CueList DEFAULT = new CueList();
}
