/*
 * Supplies ParentalGuidanceMapper objects to Dagger. create returns one shared factory, and get
 * calls newInstance to build a new mapper for each request.
 */
package dk.tv2.tv2play.utils.mapper;

import dagger.internal.Provider;

public final class ParentalGuidanceMapper_Factory implements Provider<ParentalGuidanceMapper> {
  @Override
  public ParentalGuidanceMapper get() {
    return newInstance();
  }

  public static ParentalGuidanceMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ParentalGuidanceMapper newInstance() {
    return new ParentalGuidanceMapper();
  }

  /**
   * Holder class that delays building the shared factory until create first uses it, and Java
   * class initialization runs only once.
   */
  public static final class InstanceHolder {
    private static final ParentalGuidanceMapper_Factory INSTANCE = new ParentalGuidanceMapper_Factory();

    private InstanceHolder() {}
  }
}
