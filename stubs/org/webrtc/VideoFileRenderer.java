/*
 * Stand-in for WebRTC's video file renderer (a renderer can't be had here): it writes each frame
 * to its output as a line "FRAME" and the frame's I420 bytes, as the Y4M file format does.
 */
package org.webrtc;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public class VideoFileRenderer {
  private final OutputStream output;

  /**
   * No Y4M header is written, unlike WebRTC's renderer.
   */
  public VideoFileRenderer(OutputStream output) {
    this.output = output;
  }

  /** The file thread's step that writes the frame's buffer and then releases the frame. */
  public static void d(VideoFileRenderer renderer, VideoFrame.I420Buffer buffer, VideoFrame frame) {
    try {
      renderer.output.write("FRAME\n".getBytes(StandardCharsets.US_ASCII));
      renderer.output.write(buffer.data);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    frame.release();
  }
}
