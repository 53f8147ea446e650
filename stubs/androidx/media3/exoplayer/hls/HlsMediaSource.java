/*
 * Stand-in for media3's HLS media source (the exoplayer-hls module, which no registry here
 * serves with these members): only its Factory, built from the app's data factory.
 */
package androidx.media3.exoplayer.hls;

import app.events.MediaSourceFactory;
import source.DataFactory;

public final class HlsMediaSource {
  private HlsMediaSource() {
  }

  public static final class Factory implements MediaSourceFactory {
    public final DataFactory dataFactory;

    public Factory(DataFactory dataFactory) {
      this.dataFactory = dataFactory;
    }
  }
}
