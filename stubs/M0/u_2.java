/*
 * Stand-in for a media library's video sink listener (shortened name): a renderer's wakeup, its
 * dropped frames and its first rendered frame.
 */
package M0;

public interface u_2 {
  void B();

  void y();

  void onFirstFrameRendered();
}
