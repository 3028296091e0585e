/*
 * Exposes StorageModule's provideConfigurationStorage as a Dagger Provider of
 * ConfigurationStorage. Each get pulls SharedPreferences from the stored provider and routes it
 * through the static provideConfigurationStorage to StorageModule.INSTANCE, with the module
 * deciding how the storage is built.
 */
package dk.tv2.tv2play.utils.storage;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StorageModule_ProvideConfigurationStorageFactory implements Provider<ConfigurationStorage> {
  private final javax.inject.Provider<SharedPreferences> preferencesProvider;

  public StorageModule_ProvideConfigurationStorageFactory(
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ConfigurationStorage get() {
    return provideConfigurationStorage(preferencesProvider.get());
  }

  public static StorageModule_ProvideConfigurationStorageFactory create(
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    return new StorageModule_ProvideConfigurationStorageFactory(preferencesProvider);
  }

  public static ConfigurationStorage provideConfigurationStorage(SharedPreferences preferences) {
    // A null result from the module method fails here with NullPointerException instead of
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideConfigurationStorage(preferences));
  }
}
