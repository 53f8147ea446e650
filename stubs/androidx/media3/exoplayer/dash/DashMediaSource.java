/*
 * Stand-in for media3's DASH media source (the exoplayer-dash module, which no registry here
 * serves with these members): only its Factory, built from the app's data factory.
 */
package androidx.media3.exoplayer.dash;

import app.events.MediaSourceFactory;
import source.DataFactory;

public final class DashMediaSource {
  private DashMediaSource() {
  }

  public static final class Factory implements MediaSourceFactory {
    public final DataFactory dataFactory;

    public Factory(DataFactory dataFactory) {
      this.dataFactory = dataFactory;
    }
  }
}
