/*
 * Supplies PageTeaserSearchFeatureFlagProvider instances that need no dependencies. create() hands
 * out one shared factory, while get() builds a new provider on each call.
 */
package dk.tv2.tv2play.featureflag;

import dagger.internal.Provider;

public final class PageTeaserSearchFeatureFlagProvider_Factory implements Provider<PageTeaserSearchFeatureFlagProvider> {
  @Override
  public PageTeaserSearchFeatureFlagProvider get() {
    return newInstance();
  }

  public static PageTeaserSearchFeatureFlagProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PageTeaserSearchFeatureFlagProvider newInstance() {
    return new PageTeaserSearchFeatureFlagProvider();
  }

  /**
   * The nested holder delays creating the factory until create() first touches it. JVM class
   * initialization makes that one-time setup thread-safe.
   */
  public static final class InstanceHolder {
    private static final PageTeaserSearchFeatureFlagProvider_Factory INSTANCE = new PageTeaserSearchFeatureFlagProvider_Factory();

    private InstanceHolder() {}
  }
}
