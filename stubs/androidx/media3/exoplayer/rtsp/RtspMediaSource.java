/*
 * Stand-in for media3's RTSP media source (the exoplayer-rtsp module, which no registry here
 * serves with these members): only its Factory, which needs no data factory.
 */
package androidx.media3.exoplayer.rtsp;

import app.events.MediaSourceFactory;

public final class RtspMediaSource {
  private RtspMediaSource() {
  }

  public static final class Factory implements MediaSourceFactory {
    public Factory() {
    }
  }
}
