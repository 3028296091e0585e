/*
 * Supplies CurrentlyPlayingItemStorage to the dependency graph by delegating to
 * FullscreenPlayerModule.INSTANCE. The factory holds no state, so every create call returns the
 * single instance kept in InstanceHolder.
 */
package dk.tv2.tv2play.ui.player.fullscreen;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.utils.storage.CurrentlyPlayingItemStorage;

public final class FullscreenPlayerModule_ProvideCurrentPlayingItemStorageFactory implements Provider<CurrentlyPlayingItemStorage> {
  @Override
  public CurrentlyPlayingItemStorage get() {
    return provideCurrentPlayingItemStorage();
  }

  public static FullscreenPlayerModule_ProvideCurrentPlayingItemStorageFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrentlyPlayingItemStorage provideCurrentPlayingItemStorage() {
    // checkNotNullFromProvides throws if the module returns null, so get never hands out null.
    return Preconditions.checkNotNullFromProvides(FullscreenPlayerModule.INSTANCE.provideCurrentPlayingItemStorage());
  }

  public static final class InstanceHolder {
    private static final FullscreenPlayerModule_ProvideCurrentPlayingItemStorageFactory INSTANCE = new FullscreenPlayerModule_ProvideCurrentPlayingItemStorageFactory();

    private InstanceHolder() {
    }
  }
}
