package audio;

import android.media.AudioManager;

/** The audio manager, once fetched (DispatchTask id 9). */
public final class AudioManagerHolder {
  /**
   * volatile, so a manager fetched on one thread is seen by the others.
   */
  public static volatile AudioManager audioManager;

  private AudioManagerHolder() {
  }
}
