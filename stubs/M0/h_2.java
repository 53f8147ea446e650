/*
 * Stand-in for a media library's video renderer (shortened name; a renderer isn't rebuilt): its
 * wakeup listener, output surface, event dispatcher, whether a first frame was rendered, and its
 * dropped buffer count.
 */
package M0;

import android.view.Surface;

import A0.U_2;
import g2.r_2;

public class h_2 {
  public U_2 Y;
  public Surface p1;
  public final r_2 b1;
  public boolean s1;
  public int droppedBuffers;

  public h_2(r_2 events) {
    b1 = events;
  }

  /** Counts the input buffers skipped and the decoded buffers dropped. */
  public void M0(int droppedInputBuffers, int droppedDecoderBuffers) {
    droppedBuffers += droppedInputBuffers + droppedDecoderBuffers;
  }
}
