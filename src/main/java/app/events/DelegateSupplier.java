package app.events;

import extract.ExtractorFactory;
import source.DataFactory;
import supply.FactorySupplier;

/**
 * Supplies a media source factory built from a data factory. Variants 0-2: the factory class's
 * public constructor taking the DataFactory; variant 3: the progressive factory, from the data
 * factory and the extractor factory of an EventDispatcher in factory mode.
 */
public final class DelegateSupplier implements FactorySupplier {
  private final int variant;
  private final DataFactory dataFactory;
  private final Object source;

  public DelegateSupplier(int variant, DataFactory dataFactory, Object source) {
    this.variant = variant;
    this.dataFactory = dataFactory;
    this.source = source;
  }

  @Override
  public MediaSourceFactory get() {
    // Variant 3 reads source as an EventDispatcher and casts its listenersById to the extractor
    // factory.
    if (variant == 3) {
      return new Progressive(dataFactory, (ExtractorFactory) ((EventDispatcher) source).listenersById);
    }
    try {
      // Any other variant needs source to be a factory class with a public constructor that takes
      // a DataFactory.
      Class<? extends MediaSourceFactory> factoryClass = (Class<? extends MediaSourceFactory>) source;
      return factoryClass.getConstructor(DataFactory.class).newInstance(dataFactory);
    } catch (ReflectiveOperationException e) {
      // Both a missing constructor and a throwing one come out as IllegalStateException with the
      // cause kept.
      throw new IllegalStateException(e);
    }
  }

  /** The progressive media source factory: plain files read with the data factory and extractors. */
  static final class Progressive implements MediaSourceFactory {
    final DataFactory dataFactory;
    final ExtractorFactory extractorFactory;

    Progressive(DataFactory dataFactory, ExtractorFactory extractorFactory) {
      this.dataFactory = dataFactory;
      this.extractorFactory = extractorFactory;
    }
  }
}
