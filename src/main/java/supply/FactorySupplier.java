package supply;

import app.events.MediaSourceFactory;

/** Hands out a media source factory. */
public interface FactorySupplier {
  MediaSourceFactory get();
}
