/*
 * Yields new IcIdInfoFactory objects, which need no inputs; because this factory holds no state,
 * create() hands out one shared instance.
 */
package dk.tv2.tv2play.utils.analytics.adobe.icid;

import dagger.internal.Provider;

public final class IcIdInfoFactory_Factory implements Provider<IcIdInfoFactory> {
  @Override
  public IcIdInfoFactory get() {
    return newInstance();
  }

  public static IcIdInfoFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IcIdInfoFactory newInstance() {
    return new IcIdInfoFactory();
  }

  /**
   * The holder defers building the shared factory until create() first touches it, and class
   * initialization ensures that happens once.
   */
  public static final class InstanceHolder {
    private static final IcIdInfoFactory_Factory INSTANCE = new IcIdInfoFactory_Factory();

    private InstanceHolder() {}
  }
}
