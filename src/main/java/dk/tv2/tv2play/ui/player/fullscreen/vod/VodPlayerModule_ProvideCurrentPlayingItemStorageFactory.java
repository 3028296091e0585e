/*
 * Supplies a CurrentlyPlayingItemStorage for Dagger by delegating to
 * VodPlayerModule.INSTANCE.provideCurrentPlayingItemStorage(). The factory holds no state, so
 * create() returns one shared InstanceHolder instance, and every get() calls the module method
 * again without caching.
 */
package dk.tv2.tv2play.ui.player.fullscreen.vod;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.utils.storage.CurrentlyPlayingItemStorage;

public final class VodPlayerModule_ProvideCurrentPlayingItemStorageFactory implements Provider<CurrentlyPlayingItemStorage> {
  @Override
  public CurrentlyPlayingItemStorage get() {
    return provideCurrentPlayingItemStorage();
  }

  public static VodPlayerModule_ProvideCurrentPlayingItemStorageFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrentlyPlayingItemStorage provideCurrentPlayingItemStorage() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out a null storage.
    return Preconditions.checkNotNullFromProvides(VodPlayerModule.INSTANCE.provideCurrentPlayingItemStorage());
  }

  public static final class InstanceHolder {
    private static final VodPlayerModule_ProvideCurrentPlayingItemStorageFactory INSTANCE = new VodPlayerModule_ProvideCurrentPlayingItemStorageFactory();

    private InstanceHolder() {
    }
  }
}
