/* Stand-in for the support library's playback state (shortened name): its state and position. */
package z1;

import android.media.session.PlaybackState;

public final class g0_2 {
  public final int a;
  public final long b;

  public g0_2(int state, long position) {
    a = state;
    b = position;
  }

  /**
   * Null throws; the library returns null.
   */
  public static g0_2 f(PlaybackState state) {
    return new g0_2(state.getState(), state.getPosition());
  }
}
