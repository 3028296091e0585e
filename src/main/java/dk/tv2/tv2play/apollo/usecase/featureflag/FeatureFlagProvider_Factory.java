/*
 * Supplies FeatureFlagProvider objects without any inputs; the single shared factory hands out a
 * new provider on each get() call.
 */
package dk.tv2.tv2play.apollo.usecase.featureflag;

import dagger.internal.Provider;

public final class FeatureFlagProvider_Factory implements Provider<FeatureFlagProvider> {
  @Override
  public FeatureFlagProvider get() {
    return newInstance();
  }

  public static FeatureFlagProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeatureFlagProvider newInstance() {
    return new FeatureFlagProvider();
  }

  /**
   * The holder class creates the shared factory only when create() first touches INSTANCE.
   */
  public static final class InstanceHolder {
    private static final FeatureFlagProvider_Factory INSTANCE = new FeatureFlagProvider_Factory();

    private InstanceHolder() {}
  }
}
