/*
 * Holds one fixed set of player values: every field is final and set once by the single
 * constructor, so a snapshot never changes after it is built, and a new state needs a new
 * snapshot. Most fields mirror WrappedPlayer's state. It adds reason values for media item
 * transitions, discontinuities, timeline changes and playWhenReady changes, which WrappedPlayer
 * has no fields for. Many fields are plain Object, so the compiler checks nothing about what they
 * hold.
 */
package mediasession;

import media.AudioSettings;
import media.PlaylistInfo;
import media.TrackSnapshot;
import text.CueList;

/** Everything a session tells its controllers about its player, taken at one moment. */
public class PlayerSnapshot {
  public final Object playerError;
  /**
   * The reason fields are bare ints whose meanings are not defined in this class; they are stored
   * exactly as passed.
   */
  public final int mediaItemTransitionReason;
  public final Object sessionPositionInfo;
  /**
   * Old and new position info are kept side by side here, while WrappedPlayer holds only one
   * positionInfo.
   */
  public final Object oldPositionInfo;
  public final Object newPositionInfo;
  public final int discontinuityReason;
  public final Object playbackParameters;
  public final int repeatMode;
  public final boolean shuffleModeEnabled;
  public final Object videoSize;
  public final Object timeline;
  public final int timelineChangeReason;
  public final PlaylistInfo playlistMetadata;
  public final float volume;
  public final AudioSettings audioAttributes;
  public final CueList cues;
  public final Object deviceInfo;
  public final int deviceVolume;
  public final boolean deviceMuted;
  public final boolean playWhenReady;
  public final int playWhenReadyChangeReason;
  public final int playbackSuppressionReason;
  public final int playbackState;
  public final boolean isPlaying;
  public final boolean isLoading;
  public final Object mediaMetadata;
  /**
   * The three seek values carry an Ms suffix here; WrappedPlayer's matching fields and getters
   * drop it.
   */
  public final long seekBackIncrementMs;
  public final long seekForwardIncrementMs;
  public final long maxSeekToPreviousPositionMs;
  public final TrackSnapshot currentTracks;
  public final Object trackSelectionParameters;

  /**
   * Takes all 31 values by position. Many neighbouring parameters share a type, such as Object for
   * the three position infos or int for the reasons and volume, so swapped arguments still
   * compile. Keep call sites in the same order as the fields.
   */
  public PlayerSnapshot(Object playerError, int mediaItemTransitionReason,
      Object sessionPositionInfo, Object oldPositionInfo, Object newPositionInfo,
      int discontinuityReason, Object playbackParameters, int repeatMode,
      boolean shuffleModeEnabled, Object videoSize, Object timeline, int timelineChangeReason,
      PlaylistInfo playlistMetadata, float volume, AudioSettings audioAttributes, CueList cues,
      Object deviceInfo, int deviceVolume, boolean deviceMuted, boolean playWhenReady,
      int playWhenReadyChangeReason, int playbackSuppressionReason, int playbackState,
      boolean isPlaying, boolean isLoading, Object mediaMetadata, long seekBackIncrementMs,
      long seekForwardIncrementMs, long maxSeekToPreviousPositionMs, TrackSnapshot currentTracks,
      Object trackSelectionParameters) {
    // Assigns each parameter to its same-named field with no checks, so null or out-of-range
    // values are stored as given.
    this.playerError = playerError;
    this.mediaItemTransitionReason = mediaItemTransitionReason;
    this.sessionPositionInfo = sessionPositionInfo;
    this.oldPositionInfo = oldPositionInfo;
    this.newPositionInfo = newPositionInfo;
    this.discontinuityReason = discontinuityReason;
    this.playbackParameters = playbackParameters;
    this.repeatMode = repeatMode;
    this.shuffleModeEnabled = shuffleModeEnabled;
    this.videoSize = videoSize;
    this.timeline = timeline;
    this.timelineChangeReason = timelineChangeReason;
    this.playlistMetadata = playlistMetadata;
    this.volume = volume;
    this.audioAttributes = audioAttributes;
    this.cues = cues;
    this.deviceInfo = deviceInfo;
    this.deviceVolume = deviceVolume;
    this.deviceMuted = deviceMuted;
    this.playWhenReady = playWhenReady;
    this.playWhenReadyChangeReason = playWhenReadyChangeReason;
    this.playbackSuppressionReason = playbackSuppressionReason;
    this.playbackState = playbackState;
    this.isPlaying = isPlaying;
    this.isLoading = isLoading;
    this.mediaMetadata = mediaMetadata;
    this.seekBackIncrementMs = seekBackIncrementMs;
    this.seekForwardIncrementMs = seekForwardIncrementMs;
    this.maxSeekToPreviousPositionMs = maxSeekToPreviousPositionMs;
    this.currentTracks = currentTracks;
    this.trackSelectionParameters = trackSelectionParameters;
  }
}
