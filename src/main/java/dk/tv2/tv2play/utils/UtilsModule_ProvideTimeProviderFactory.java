/*
 * Supplies a TimeProvider from the argument-free UtilsModule.provideTimeProvider. create() returns
 * a single shared factory, and get() delegates each call to the module.
 */
package dk.tv2.tv2play.utils;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.utils.time.TimeProvider;

public final class UtilsModule_ProvideTimeProviderFactory implements Provider<TimeProvider> {
  @Override
  public TimeProvider get() {
    return provideTimeProvider();
  }

  public static UtilsModule_ProvideTimeProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimeProvider provideTimeProvider() {
    // A null from the module surfaces as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.provideTimeProvider());
  }

  /**
   * INSTANCE is created once by class initialization, on first use.
   */
  public static final class InstanceHolder {
    private static final UtilsModule_ProvideTimeProviderFactory INSTANCE = new UtilsModule_ProvideTimeProviderFactory();

    private InstanceHolder() {}
  }
}
