/*
 * Adapts StorageModule's provideSplashStorage to Dagger's Provider of SplashStorage. Every get
 * reads SharedPreferences from the injected provider and passes it through the static
 * provideSplashStorage to StorageModule.INSTANCE.
 */
package dk.tv2.tv2play.utils.storage;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StorageModule_ProvideSplashStorageFactory implements Provider<SplashStorage> {
  private final javax.inject.Provider<SharedPreferences> preferencesProvider;

  public StorageModule_ProvideSplashStorageFactory(
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SplashStorage get() {
    return provideSplashStorage(preferencesProvider.get());
  }

  public static StorageModule_ProvideSplashStorageFactory create(
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    return new StorageModule_ProvideSplashStorageFactory(preferencesProvider);
  }

  public static SplashStorage provideSplashStorage(SharedPreferences preferences) {
    // A null from the module method is rejected here with NullPointerException, so get returns
    // only a non-null SplashStorage.
    return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideSplashStorage(preferences));
  }
}
