/*
 * Supplies BaseUrlProvider objects to the injection graph; needing no inputs, one shared factory
 * serves all callers while each get() builds a new object.
 */
package dk.tv2.play.service.network;

import dagger.internal.Provider;

public final class BaseUrlProvider_Factory implements Provider<BaseUrlProvider> {
  @Override
  public BaseUrlProvider get() {
    return newInstance();
  }

  public static BaseUrlProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseUrlProvider newInstance() {
    return new BaseUrlProvider();
  }

  /**
   * The holder class delays creating the shared factory until create() first reads INSTANCE.
   */
  public static final class InstanceHolder {
    private static final BaseUrlProvider_Factory INSTANCE = new BaseUrlProvider_Factory();

    private InstanceHolder() {}
  }
}
