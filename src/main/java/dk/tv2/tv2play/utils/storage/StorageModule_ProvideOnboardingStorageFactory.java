/*
 * Wraps StorageModule's provideOnboardingStorage as a Dagger Provider of OnboardingStorage. The
 * SharedPreferences provider is read on every get, and its value goes through the static
 * provideOnboardingStorage to the shared StorageModule.INSTANCE object.
 */
package dk.tv2.tv2play.utils.storage;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StorageModule_ProvideOnboardingStorageFactory implements Provider<OnboardingStorage> {
  private final javax.inject.Provider<SharedPreferences> preferencesProvider;

  public StorageModule_ProvideOnboardingStorageFactory(
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OnboardingStorage get() {
    return provideOnboardingStorage(preferencesProvider.get());
  }

  public static StorageModule_ProvideOnboardingStorageFactory create(
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    return new StorageModule_ProvideOnboardingStorageFactory(preferencesProvider);
  }

  public static OnboardingStorage provideOnboardingStorage(SharedPreferences preferences) {
    // Guards against a null return from the module, which would throw NullPointerException here,
    // so callers receive only non-null storage.
    return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideOnboardingStorage(preferences));
  }
}
