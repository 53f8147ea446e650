/*
 * Stand-in for media3's SmoothStreaming media source (the exoplayer-smoothstreaming module, which no registry here
 * serves with these members): only its Factory, built from the app's data factory.
 */
package androidx.media3.exoplayer.smoothstreaming;

import app.events.MediaSourceFactory;
import source.DataFactory;

public final class SsMediaSource {
  private SsMediaSource() {
  }

  public static final class Factory implements MediaSourceFactory {
    public final DataFactory dataFactory;

    public Factory(DataFactory dataFactory) {
      this.dataFactory = dataFactory;
    }
  }
}
