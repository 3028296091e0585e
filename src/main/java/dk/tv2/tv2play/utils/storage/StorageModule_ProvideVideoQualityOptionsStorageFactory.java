/*
 * Wraps StorageModule's provideVideoQualityOptionsStorage as a Dagger Provider. The type produced
 * is VideoQualityOptionStorage. get resolves SharedPreferences from the stored provider and passes
 * it through the static provideVideoQualityOptionsStorage to StorageModule.INSTANCE.
 */
package dk.tv2.tv2play.utils.storage;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StorageModule_ProvideVideoQualityOptionsStorageFactory implements Provider<VideoQualityOptionStorage> {
  private final javax.inject.Provider<SharedPreferences> preferencesProvider;

  public StorageModule_ProvideVideoQualityOptionsStorageFactory(
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public VideoQualityOptionStorage get() {
    return provideVideoQualityOptionsStorage(preferencesProvider.get());
  }

  public static StorageModule_ProvideVideoQualityOptionsStorageFactory create(
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    return new StorageModule_ProvideVideoQualityOptionsStorageFactory(preferencesProvider);
  }

  public static VideoQualityOptionStorage provideVideoQualityOptionsStorage(
      SharedPreferences preferences) {
    // A null return from the module throws NullPointerException here, so code that calls get never
    // receives a null VideoQualityOptionStorage.
    return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideVideoQualityOptionsStorage(preferences));
  }
}
