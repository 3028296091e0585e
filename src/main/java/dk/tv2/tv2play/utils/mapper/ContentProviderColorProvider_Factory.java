/*
 * Supplies ContentProviderColorProvider objects to Dagger. create returns the single factory held
 * in InstanceHolder, which is built once when that class is first initialized, and get constructs
 * a new ContentProviderColorProvider through newInstance each time.
 */
package dk.tv2.tv2play.utils.mapper;

import dagger.internal.Provider;

public final class ContentProviderColorProvider_Factory implements Provider<ContentProviderColorProvider> {
  @Override
  public ContentProviderColorProvider get() {
    return newInstance();
  }

  public static ContentProviderColorProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContentProviderColorProvider newInstance() {
    return new ContentProviderColorProvider();
  }

  public static final class InstanceHolder {
    private static final ContentProviderColorProvider_Factory INSTANCE = new ContentProviderColorProvider_Factory();

    private InstanceHolder() {}
  }
}
