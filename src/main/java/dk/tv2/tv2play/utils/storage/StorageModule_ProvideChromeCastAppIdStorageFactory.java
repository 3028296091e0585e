/*
 * Adapts StorageModule's provideChromeCastAppIdStorage to Dagger's Provider interface. get
 * resolves SharedPreferences from the injected provider and passes it to the static
 * provideChromeCastAppIdStorage, which calls the module method on the shared
 * StorageModule.INSTANCE object.
 */
package dk.tv2.tv2play.utils.storage;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StorageModule_ProvideChromeCastAppIdStorageFactory implements Provider<ChromeCastAppIdStorage> {
  private final javax.inject.Provider<SharedPreferences> preferencesProvider;

  public StorageModule_ProvideChromeCastAppIdStorageFactory(
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ChromeCastAppIdStorage get() {
    return provideChromeCastAppIdStorage(preferencesProvider.get());
  }

  public static StorageModule_ProvideChromeCastAppIdStorageFactory create(
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    return new StorageModule_ProvideChromeCastAppIdStorageFactory(preferencesProvider);
  }

  public static ChromeCastAppIdStorage provideChromeCastAppIdStorage(
      SharedPreferences preferences) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get never hands out null. Otherwise the value is returned unchanged.
    return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideChromeCastAppIdStorage(preferences));
  }
}
