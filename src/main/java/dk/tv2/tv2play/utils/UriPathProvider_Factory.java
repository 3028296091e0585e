/*
 * Supplies UriPathProvider objects; create() hands out one shared factory, while get() and
 * newInstance() construct a new UriPathProvider on every call.
 */
package dk.tv2.tv2play.utils;

import dagger.internal.Provider;

public final class UriPathProvider_Factory implements Provider<UriPathProvider> {
  @Override
  public UriPathProvider get() {
    return newInstance();
  }

  public static UriPathProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UriPathProvider newInstance() {
    return new UriPathProvider();
  }

  /**
   * INSTANCE is built once by JVM class initialization, on the first create() call.
   */
  public static final class InstanceHolder {
    private static final UriPathProvider_Factory INSTANCE = new UriPathProvider_Factory();

    private InstanceHolder() {}
  }
}
