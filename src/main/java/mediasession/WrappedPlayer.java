/*
 * Keeps a player's state in public mutable fields that its owner writes. The getters return those
 * fields with no computation, so a value reads back exactly as it was last written. A new instance
 * starts with volume 1.0, playbackState 1, and the DEFAULT objects for playlist metadata, audio
 * settings, cues and tracks. Its other object fields start null, and its numbers and flags start
 * at zero or false.
 */
package mediasession;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import media.AudioSettings;
import media.PlaylistInfo;
import media.TrackSnapshot;
import text.CueList;

/**
 * A session's player as the session sees it: its state is kept in fields that its owner sets, and
 * the getters answer from them; a command is available when it is in availableCommands.
 */
public class WrappedPlayer {
  /**
   * getAvailableCommands returns this set itself, not a copy, so a caller that changes it changes
   * what isCommandAvailable reports.
   */
  public final Set<Integer> availableCommands = new HashSet<>();
  /**
   * addListener only appends, so adding the same listener twice keeps both entries.
   */
  public final List<PlayerListener> listeners = new ArrayList<>();
  public Object playerError;
  public Object sessionPositionInfo;
  public Object positionInfo;
  public Object playbackParameters;
  public int repeatMode;
  public boolean shuffleModeEnabled;
  public Object videoSize;
  public Object timeline;
  public PlaylistInfo playlistMetadata = PlaylistInfo.DEFAULT;
  public float volume = 1.0f;
  public AudioSettings audioAttributes = AudioSettings.DEFAULT;
  public CueList cues = CueList.DEFAULT;
  public Object deviceInfo;
  public int deviceVolume;
  public boolean deviceMuted;
  public boolean playWhenReady;
  public int playbackSuppressionReason;
  public int playbackState = 1;
  public boolean playing;
  public boolean loading;
  public Object mediaMetadata;
  public long seekBackIncrement;
  public long seekForwardIncrement;
  public long maxSeekToPreviousPosition;
  public TrackSnapshot currentTracks = TrackSnapshot.DEFAULT;
  public Object trackSelectionParameters;

  public void addListener(PlayerListener listener) {
    listeners.add(listener);
  }

  /**
   * The int is boxed to an Integer, and contains compares by value; for example, 3 is available
   * only after 3 was added to the set.
   */
  public boolean isCommandAvailable(int command) {
    return availableCommands.contains(command);
  }

  public Set<Integer> getAvailableCommands() {
    return availableCommands;
  }

  public Object getPlayerError() {
    return playerError;
  }

  /**
   * Despite the name, this returns the stored object instead of making a new one, so repeated
   * calls give the same instance.
   */
  public Object createSessionPositionInfo() {
    return sessionPositionInfo;
  }

  /**
   * Like createSessionPositionInfo, this returns the one stored positionInfo, which may be null.
   */
  public Object createPositionInfo() {
    return positionInfo;
  }

  public Object getPlaybackParameters() {
    return playbackParameters;
  }

  public int getRepeatMode() {
    return repeatMode;
  }

  public boolean getShuffleModeEnabled() {
    return shuffleModeEnabled;
  }

  public Object getVideoSize() {
    return videoSize;
  }

  public Object getCurrentTimeline() {
    return timeline;
  }

  public PlaylistInfo getPlaylistMetadata() {
    return playlistMetadata;
  }

  public float getVolume() {
    return volume;
  }

  public AudioSettings getAudioAttributes() {
    return audioAttributes;
  }

  public CueList getCurrentCues() {
    return cues;
  }

  public Object getDeviceInfo() {
    return deviceInfo;
  }

  public int getDeviceVolume() {
    return deviceVolume;
  }

  public boolean isDeviceMuted() {
    return deviceMuted;
  }

  public boolean getPlayWhenReady() {
    return playWhenReady;
  }

  public int getPlaybackSuppressionReason() {
    return playbackSuppressionReason;
  }

  /**
   * Reports 1 until the owner writes another value to playbackState.
   */
  public int getPlaybackState() {
    return playbackState;
  }

  public boolean isPlaying() {
    return playing;
  }

  public boolean isLoading() {
    return loading;
  }

  public Object getMediaMetadata() {
    return mediaMetadata;
  }

  /**
   * Returns the stored increment unchanged; PlayerSnapshot holds the matching value as
   * seekBackIncrementMs.
   */
  public long getSeekBackIncrement() {
    return seekBackIncrement;
  }

  public long getSeekForwardIncrement() {
    return seekForwardIncrement;
  }

  public long getMaxSeekToPreviousPosition() {
    return maxSeekToPreviousPosition;
  }

  public TrackSnapshot getCurrentTracks() {
    return currentTracks;
  }

  public Object getTrackSelectionParameters() {
    return trackSelectionParameters;
  }
}
