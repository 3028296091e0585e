/*
 * Supplies CurrentlyPlayingItemStorage objects to Dagger. create returns the one factory held in
 * InstanceHolder, and get calls newInstance, so each get yields a separate storage object and no
 * state is shared through this factory.
 */
package dk.tv2.tv2play.utils.storage;

import dagger.internal.Provider;

public final class CurrentlyPlayingItemStorage_Factory implements Provider<CurrentlyPlayingItemStorage> {
  @Override
  public CurrentlyPlayingItemStorage get() {
    return newInstance();
  }

  public static CurrentlyPlayingItemStorage_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrentlyPlayingItemStorage newInstance() {
    return new CurrentlyPlayingItemStorage();
  }

  public static final class InstanceHolder {
    private static final CurrentlyPlayingItemStorage_Factory INSTANCE = new CurrentlyPlayingItemStorage_Factory();

    private InstanceHolder() {}
  }
}
