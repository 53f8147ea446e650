package media;

/** The tracks a player currently has, and which of them are selected. */
public final class TrackSnapshot {
  /** No tracks. */
  public static final TrackSnapshot DEFAULT = new TrackSnapshot();
}
