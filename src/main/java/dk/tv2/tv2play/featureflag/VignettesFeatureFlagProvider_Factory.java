/*
 * Supplies VignettesFeatureFlagProvider instances with no dependencies. create() returns one
 * shared factory, and newInstance() constructs a new provider each time.
 */
package dk.tv2.tv2play.featureflag;

import dagger.internal.Provider;

public final class VignettesFeatureFlagProvider_Factory implements Provider<VignettesFeatureFlagProvider> {
  @Override
  public VignettesFeatureFlagProvider get() {
    return newInstance();
  }

  public static VignettesFeatureFlagProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VignettesFeatureFlagProvider newInstance() {
    return new VignettesFeatureFlagProvider();
  }

  public static final class InstanceHolder {
    /**
     * This instance is created when InstanceHolder is first initialised, which happens on the
     * first create() call.
     */
    private static final VignettesFeatureFlagProvider_Factory INSTANCE = new VignettesFeatureFlagProvider_Factory();

    private InstanceHolder() {}
  }
}
