/*
 * Builds CloudMessagingStorage objects for Dagger around a SharedPreferences instance taken from
 * an injected provider. create wraps that provider in a new factory, and get resolves it and hands
 * the result to newInstance.
 */
package dk.tv2.tv2play.utils.storage;

import android.content.SharedPreferences;

import dagger.internal.Provider;

public final class CloudMessagingStorage_Factory implements Provider<CloudMessagingStorage> {
  private final javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;

  public CloudMessagingStorage_Factory(javax.inject.Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CloudMessagingStorage get() {
    // Each call builds a new storage object over whatever preferences the provider returns at that
    // moment.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static CloudMessagingStorage_Factory create(
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CloudMessagingStorage_Factory(sharedPreferencesProvider);
  }

  public static CloudMessagingStorage newInstance(SharedPreferences sharedPreferences) {
    return new CloudMessagingStorage(sharedPreferences);
  }
}
