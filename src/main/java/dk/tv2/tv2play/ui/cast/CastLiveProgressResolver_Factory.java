/*
 * Creates a fresh CastLiveProgressResolver on each get through its no-argument constructor. create
 * returns the single shared factory from InstanceHolder, but the resolvers it makes are not
 * shared.
 */
package dk.tv2.tv2play.ui.cast;

import dagger.internal.Provider;

public final class CastLiveProgressResolver_Factory implements Provider<CastLiveProgressResolver> {
  @Override
  public CastLiveProgressResolver get() {
    return newInstance();
  }

  public static CastLiveProgressResolver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Having no dependencies, the resolver can be built directly without any providers.
   */
  public static CastLiveProgressResolver newInstance() {
    return new CastLiveProgressResolver();
  }

  public static final class InstanceHolder {
    private static final CastLiveProgressResolver_Factory INSTANCE = new CastLiveProgressResolver_Factory();

    private InstanceHolder() {
    }
  }
}
