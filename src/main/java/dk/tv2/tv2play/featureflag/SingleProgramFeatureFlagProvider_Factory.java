/*
 * Supplies SingleProgramFeatureFlagProvider instances with no dependencies. The factory holds no
 * state, so create() reuses the one instance kept in InstanceHolder.
 */
package dk.tv2.tv2play.featureflag;

import dagger.internal.Provider;

public final class SingleProgramFeatureFlagProvider_Factory implements Provider<SingleProgramFeatureFlagProvider> {
  @Override
  public SingleProgramFeatureFlagProvider get() {
    // get() delegates to newInstance(), so each call yields a separate provider object.
    return newInstance();
  }

  public static SingleProgramFeatureFlagProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SingleProgramFeatureFlagProvider newInstance() {
    return new SingleProgramFeatureFlagProvider();
  }

  public static final class InstanceHolder {
    private static final SingleProgramFeatureFlagProvider_Factory INSTANCE = new SingleProgramFeatureFlagProvider_Factory();

    private InstanceHolder() {}
  }
}
