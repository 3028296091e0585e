/*
 * Supplies the BaseUrlProvider that the feature flag environment, authorization interceptor and
 * recovery Retrofit factories take as input. NetworkModule builds it from an Android
 * SharedPreferences instance taken from the injected provider.
 */
package dk.tv2.tv2play.network;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.play.network.BaseUrlProvider;

public final class NetworkModule_ProvideBaseUrlProviderFactory implements Provider<BaseUrlProvider> {
  private final javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;

  public NetworkModule_ProvideBaseUrlProviderFactory(
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BaseUrlProvider get() {
    return provideBaseUrlProvider(sharedPreferencesProvider.get());
  }

  public static NetworkModule_ProvideBaseUrlProviderFactory create(
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider) {
    return new NetworkModule_ProvideBaseUrlProviderFactory(sharedPreferencesProvider);
  }

  public static BaseUrlProvider provideBaseUrlProvider(SharedPreferences sharedPreferences) {
    // The module's result is null-checked, so a null BaseUrlProvider fails here with a
    // NullPointerException rather than later at a call site.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBaseUrlProvider(sharedPreferences));
  }
}
