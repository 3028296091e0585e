/*
 * Exposes StorageModule's provideReminderOptionsStorage as a Dagger Provider. Note that the type
 * produced is ReminderOptionStorage. get resolves SharedPreferences from the stored provider and
 * forwards it through the static provideReminderOptionsStorage to StorageModule.INSTANCE.
 */
package dk.tv2.tv2play.utils.storage;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StorageModule_ProvideReminderOptionsStorageFactory implements Provider<ReminderOptionStorage> {
  private final javax.inject.Provider<SharedPreferences> preferencesProvider;

  public StorageModule_ProvideReminderOptionsStorageFactory(
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ReminderOptionStorage get() {
    return provideReminderOptionsStorage(preferencesProvider.get());
  }

  public static StorageModule_ProvideReminderOptionsStorageFactory create(
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    return new StorageModule_ProvideReminderOptionsStorageFactory(preferencesProvider);
  }

  public static ReminderOptionStorage provideReminderOptionsStorage(SharedPreferences preferences) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, and
    // otherwise passes the storage through as it is.
    return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideReminderOptionsStorage(preferences));
  }
}
