/*
 * Serves RatingStorage to Dagger by delegating to StorageModule's provideRatingStorage. get takes
 * SharedPreferences from the injected provider and passes it through the static
 * provideRatingStorage to StorageModule.INSTANCE.
 */
package dk.tv2.tv2play.utils.storage;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StorageModule_ProvideRatingStorageFactory implements Provider<RatingStorage> {
  private final javax.inject.Provider<SharedPreferences> preferencesProvider;

  public StorageModule_ProvideRatingStorageFactory(
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RatingStorage get() {
    return provideRatingStorage(preferencesProvider.get());
  }

  public static StorageModule_ProvideRatingStorageFactory create(
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    return new StorageModule_ProvideRatingStorageFactory(preferencesProvider);
  }

  public static RatingStorage provideRatingStorage(SharedPreferences preferences) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException; otherwise
    // it returns the same object.
    return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideRatingStorage(preferences));
  }
}
