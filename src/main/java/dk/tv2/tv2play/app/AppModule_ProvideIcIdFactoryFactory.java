/*
 * Builds IcIdFactory for injection. Each get() first pulls an IcIdMenuFactory from the held
 * provider, then passes it to AppModule's method. Because the factory carries a provider, each
 * create() call makes a new factory object rather than sharing one.
 */
package dk.tv2.tv2play.app;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdFactory;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdMenuFactory;

public final class AppModule_ProvideIcIdFactoryFactory implements Provider<IcIdFactory> {
  private final javax.inject.Provider<IcIdMenuFactory> icIdMenuFactoryProvider;

  public AppModule_ProvideIcIdFactoryFactory(javax.inject.Provider<IcIdMenuFactory> icIdMenuFactoryProvider) {
    this.icIdMenuFactoryProvider = icIdMenuFactoryProvider;
  }

  @Override
  public IcIdFactory get() {
    return provideIcIdFactory(icIdMenuFactoryProvider.get());
  }

  public static AppModule_ProvideIcIdFactoryFactory create(
      javax.inject.Provider<IcIdMenuFactory> icIdMenuFactoryProvider) {
    return new AppModule_ProvideIcIdFactoryFactory(icIdMenuFactoryProvider);
  }

  /**
   * Callers that already hold an IcIdMenuFactory can call this directly. A null result from the
   * module fails with NullPointerException.
   */
  public static IcIdFactory provideIcIdFactory(IcIdMenuFactory icIdMenuFactory) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideIcIdFactory(icIdMenuFactory));
  }
}
