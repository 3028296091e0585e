/*
 * Supplies IcIdMenuFactory instances from AppModule. Each get() asks the module again, since this
 * class keeps no cache, and a null result throws NullPointerException.
 */
package dk.tv2.tv2play.app;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdMenuFactory;

public final class AppModule_ProvideIcIdMenuFactoryFactory implements Provider<IcIdMenuFactory> {
  @Override
  public IcIdMenuFactory get() {
    return provideIcIdMenuFactory();
  }

  /**
   * Returns one shared object because the factory holds no state.
   */
  public static AppModule_ProvideIcIdMenuFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IcIdMenuFactory provideIcIdMenuFactory() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideIcIdMenuFactory());
  }

  public static final class InstanceHolder {
    private static final AppModule_ProvideIcIdMenuFactoryFactory INSTANCE = new AppModule_ProvideIcIdMenuFactoryFactory();

    private InstanceHolder() {}
  }
}
