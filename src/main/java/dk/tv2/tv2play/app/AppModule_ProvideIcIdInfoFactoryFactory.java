/*
 * Supplies IcIdInfoFactory instances through AppModule with no dependencies, so create() always
 * returns the same lazily built factory object.
 */
package dk.tv2.tv2play.app;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory;

public final class AppModule_ProvideIcIdInfoFactoryFactory implements Provider<IcIdInfoFactory> {
  @Override
  public IcIdInfoFactory get() {
    return provideIcIdInfoFactory();
  }

  public static AppModule_ProvideIcIdInfoFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IcIdInfoFactory provideIcIdInfoFactory() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideIcIdInfoFactory());
  }

  /**
   * The holder delays building the shared factory until create() first touches it. JVM class
   * initialization then runs that build once, even across threads.
   */
  public static final class InstanceHolder {
    private static final AppModule_ProvideIcIdInfoFactoryFactory INSTANCE = new AppModule_ProvideIcIdInfoFactoryFactory();

    private InstanceHolder() {}
  }
}
