/*
 * Builds IcIdFactory objects on demand: get() asks the stored provider for an IcIdMenuFactory and
 * passes it to newInstance. Nothing is cached here, so each get() returns a new IcIdFactory.
 */
package dk.tv2.tv2play.utils.analytics.adobe.icid;

import dagger.internal.Provider;

public final class IcIdFactory_Factory implements Provider<IcIdFactory> {
  private final javax.inject.Provider<IcIdMenuFactory> icIdMenuFactoryProvider;

  public IcIdFactory_Factory(javax.inject.Provider<IcIdMenuFactory> icIdMenuFactoryProvider) {
    this.icIdMenuFactoryProvider = icIdMenuFactoryProvider;
  }

  @Override
  public IcIdFactory get() {
    return newInstance(icIdMenuFactoryProvider.get());
  }

  public static IcIdFactory_Factory create(javax.inject.Provider<IcIdMenuFactory> icIdMenuFactoryProvider) {
    return new IcIdFactory_Factory(icIdMenuFactoryProvider);
  }

  /**
   * Callers that already hold a menu factory can use this without creating a factory instance.
   */
  public static IcIdFactory newInstance(IcIdMenuFactory icIdMenuFactory) {
    return new IcIdFactory(icIdMenuFactory);
  }
}
