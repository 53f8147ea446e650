/*
 * Stand-in for WebRTC's video frame (a renderer's type): a frame's I420 buffer, released once it
 * has been used.
 */
package org.webrtc;

public class VideoFrame {
  public final I420Buffer buffer;
  public boolean released;

  public VideoFrame(I420Buffer buffer) {
    this.buffer = buffer;
  }

  public void release() {
    released = true;
  }

  /** A picture in I420: the Y plane, then the U and the V plane at half width and height. */
  public static class I420Buffer {
    public final byte[] data;

    public I420Buffer(byte[] data) {
      this.data = data;
    }
  }
}
