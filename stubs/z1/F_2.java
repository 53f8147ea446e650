/* Stand-in for the support library's playback info (shortened name): a session's volume handling. */
package z1;

public final class F_2 {
  public final int a;
  public final d_2 b;
  public final int c;
  public final int d;
  public final int e;

  public F_2(int playbackType, d_2 audioAttributes, int volumeControl, int maxVolume, int currentVolume) {
    a = playbackType;
    b = audioAttributes;
    c = volumeControl;
    d = maxVolume;
    e = currentVolume;
  }
}
