/*
 * Exposes StorageModule's provideTestConsentFeatureFlagStorage as a Dagger Provider of
 * TestConsentFeatureFlagStorage. create stores the SharedPreferences provider, and get resolves it
 * on each call and routes the preferences through the static method to the shared
 * StorageModule.INSTANCE object.
 */
package dk.tv2.tv2play.utils.storage;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StorageModule_ProvideTestConsentFeatureFlagStorageFactory implements Provider<TestConsentFeatureFlagStorage> {
  private final javax.inject.Provider<SharedPreferences> preferencesProvider;

  public StorageModule_ProvideTestConsentFeatureFlagStorageFactory(
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TestConsentFeatureFlagStorage get() {
    return provideTestConsentFeatureFlagStorage(preferencesProvider.get());
  }

  public static StorageModule_ProvideTestConsentFeatureFlagStorageFactory create(
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    return new StorageModule_ProvideTestConsentFeatureFlagStorageFactory(preferencesProvider);
  }

  public static TestConsentFeatureFlagStorage provideTestConsentFeatureFlagStorage(
      SharedPreferences preferences) {
    // The module's result must be non-null: checkNotNullFromProvides throws NullPointerException
    // otherwise, and returns the value unchanged when it is present.
    return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideTestConsentFeatureFlagStorage(preferences));
  }
}
