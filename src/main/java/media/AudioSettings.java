package media;

/** How a player's audio is played (usage, content type). */
public final class AudioSettings {
  /** The settings a player has when nobody set any. */
  public static final AudioSettings DEFAULT = new AudioSettings();
}
