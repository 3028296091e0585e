/*
 * Turns StorageModule's provideInfoBoxStorage into a Dagger Provider of InfoBoxStorage. create
 * stores the SharedPreferences provider, and get resolves it and forwards the preferences through
 * the static provideInfoBoxStorage to StorageModule.INSTANCE.
 */
package dk.tv2.tv2play.utils.storage;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StorageModule_ProvideInfoBoxStorageFactory implements Provider<InfoBoxStorage> {
  private final javax.inject.Provider<SharedPreferences> preferencesProvider;

  public StorageModule_ProvideInfoBoxStorageFactory(
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public InfoBoxStorage get() {
    return provideInfoBoxStorage(preferencesProvider.get());
  }

  public static StorageModule_ProvideInfoBoxStorageFactory create(
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    return new StorageModule_ProvideInfoBoxStorageFactory(preferencesProvider);
  }

  public static InfoBoxStorage provideInfoBoxStorage(SharedPreferences preferences) {
    // The module's return value passes a null check and throws NullPointerException when it is
    // null.
    return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideInfoBoxStorage(preferences));
  }
}
