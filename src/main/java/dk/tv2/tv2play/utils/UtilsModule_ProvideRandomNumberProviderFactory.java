/*
 * Supplies a RandomNumberProvider from UtilsModule.provideRandomNumberProvider, with no
 * dependencies. create() always returns the same holder-held factory.
 */
package dk.tv2.tv2play.utils;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UtilsModule_ProvideRandomNumberProviderFactory implements Provider<RandomNumberProvider> {
  @Override
  public RandomNumberProvider get() {
    return provideRandomNumberProvider();
  }

  public static UtilsModule_ProvideRandomNumberProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RandomNumberProvider provideRandomNumberProvider() {
    // A null from the module raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.provideRandomNumberProvider());
  }

  /**
   * INSTANCE is created once, on the first create() call.
   */
  public static final class InstanceHolder {
    private static final UtilsModule_ProvideRandomNumberProviderFactory INSTANCE = new UtilsModule_ProvideRandomNumberProviderFactory();

    private InstanceHolder() {}
  }
}
