package app.events;

import supply.FactorySupplier;

/** Supplies a media source factory made from its class alone, with the no-arg constructor. */
public final class ClassSupplier implements FactorySupplier {
  /**
   * Needs a public no-arg constructor for get to work.
   */
  private final Class<? extends MediaSourceFactory> factoryClass;

  /** variant 0 is the only one: the no-arg constructor. */
  public ClassSupplier(Class<? extends MediaSourceFactory> factoryClass, int variant) {
    this.factoryClass = factoryClass;
  }

  @Override
  public MediaSourceFactory get() {
    try {
      return factoryClass.getConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      // Both a missing constructor and a throwing one come out as IllegalStateException with the
      // cause kept.
      throw new IllegalStateException(e);
    }
  }
}
