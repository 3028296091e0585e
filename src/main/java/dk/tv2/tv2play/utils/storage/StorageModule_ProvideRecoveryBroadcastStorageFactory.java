/*
 * Serves RecoveryBroadcastStorage to Dagger by delegating to StorageModule's
 * provideRecoveryBroadcastStorage. create keeps the SharedPreferences provider, and each get
 * resolves it and sends the preferences through the static method of the same name to the shared
 * StorageModule.INSTANCE object.
 */
package dk.tv2.tv2play.utils.storage;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StorageModule_ProvideRecoveryBroadcastStorageFactory implements Provider<RecoveryBroadcastStorage> {
  private final javax.inject.Provider<SharedPreferences> preferencesProvider;

  public StorageModule_ProvideRecoveryBroadcastStorageFactory(
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RecoveryBroadcastStorage get() {
    return provideRecoveryBroadcastStorage(preferencesProvider.get());
  }

  public static StorageModule_ProvideRecoveryBroadcastStorageFactory create(
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    return new StorageModule_ProvideRecoveryBroadcastStorageFactory(preferencesProvider);
  }

  public static RecoveryBroadcastStorage provideRecoveryBroadcastStorage(
      SharedPreferences preferences) {
    // The null check makes a null module result throw NullPointerException at this point, not
    // later in the code that uses the storage.
    return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideRecoveryBroadcastStorage(preferences));
  }
}
