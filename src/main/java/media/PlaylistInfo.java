package media;

/** Metadata of a whole playlist. */
public final class PlaylistInfo {
  /** An empty playlist's metadata. */
  public static final PlaylistInfo DEFAULT = new PlaylistInfo();
}
