/*
 * Provides ContinueWatchingStorage through its no-argument constructor. Each get() builds a new
 * storage, while the factory itself is one shared stateless object.
 */
package dk.tv2.tv2play.apollo.usecase.user;

import dagger.internal.Provider;

public final class ContinueWatchingStorage_Factory implements Provider<ContinueWatchingStorage> {
  @Override
  public ContinueWatchingStorage get() {
    return newInstance();
  }

  public static ContinueWatchingStorage_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContinueWatchingStorage newInstance() {
    return new ContinueWatchingStorage();
  }

  /**
   * Lazy holder: the JVM initialises INSTANCE once, on first use of this class.
   */
  public static final class InstanceHolder {
    private static final ContinueWatchingStorage_Factory INSTANCE = new ContinueWatchingStorage_Factory();

    private InstanceHolder() {}
  }
}
