/*
 * Stand-in for a media library's audio sink listener (shortened name): hears the sink's errors and
 * events.
 */
package I0;

public interface d_2 {
  void onAudioSinkError(Exception exception);

  void b();
}
