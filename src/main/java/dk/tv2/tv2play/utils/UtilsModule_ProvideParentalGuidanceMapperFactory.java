/*
 * Supplies a ParentalGuidanceMapper from the argument-free
 * UtilsModule.provideParentalGuidanceMapper. create() returns one shared factory, and each get()
 * delegates to the module through Dagger's null check.
 */
package dk.tv2.tv2play.utils;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.utils.mapper.ParentalGuidanceMapper;

public final class UtilsModule_ProvideParentalGuidanceMapperFactory implements Provider<ParentalGuidanceMapper> {
  @Override
  public ParentalGuidanceMapper get() {
    return provideParentalGuidanceMapper();
  }

  public static UtilsModule_ProvideParentalGuidanceMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ParentalGuidanceMapper provideParentalGuidanceMapper() {
    // A null from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.provideParentalGuidanceMapper());
  }

  /**
   * JVM class initialization creates INSTANCE once, when create() first reads it.
   */
  public static final class InstanceHolder {
    private static final UtilsModule_ProvideParentalGuidanceMapperFactory INSTANCE = new UtilsModule_ProvideParentalGuidanceMapperFactory();

    private InstanceHolder() {}
  }
}
