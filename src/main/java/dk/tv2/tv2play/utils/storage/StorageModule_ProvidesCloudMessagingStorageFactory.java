/*
 * Supplies a CloudMessagingStorage by fetching SharedPreferences from the injected provider and
 * passing it to StorageModule.INSTANCE's provider method. The instance get() and the static
 * providesCloudMessagingStorage share one body, so both apply the same null check.
 */
package dk.tv2.tv2play.utils.storage;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StorageModule_ProvidesCloudMessagingStorageFactory implements Provider {
  private final javax.inject.Provider<SharedPreferences> preferencesProvider;

  public StorageModule_ProvidesCloudMessagingStorageFactory(
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CloudMessagingStorage get() {
    return providesCloudMessagingStorage(preferencesProvider.get());
  }

  public static StorageModule_ProvidesCloudMessagingStorageFactory create(
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    return new StorageModule_ProvidesCloudMessagingStorageFactory(preferencesProvider);
  }

  public static CloudMessagingStorage providesCloudMessagingStorage(
      SharedPreferences preferences) {
    // A null result from the module method throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.providesCloudMessagingStorage(preferences));
  }
}
