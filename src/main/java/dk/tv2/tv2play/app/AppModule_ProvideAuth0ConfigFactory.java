/*
 * Assembles an Auth0Config from an Environment, a BaseUrlProvider and a
 * TestConsentFeatureFlagStorage. Each is resolved from its provider on every get() and passed to
 * AppModule's provideAuth0Config. AppModule_ProvideEnvironmentFactory also builds its Environment
 * from a BaseUrlProvider.
 */
package dk.tv2.tv2play.app;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.android.login.Auth0Config;
import dk.tv2.android.login.Environment;
import dk.tv2.play.network.BaseUrlProvider;
import dk.tv2.tv2play.utils.storage.TestConsentFeatureFlagStorage;

public final class AppModule_ProvideAuth0ConfigFactory implements Provider<Auth0Config> {
  private final javax.inject.Provider<Environment> environmentProvider;

  /**
   * Despite its name, this field is a javax.inject.Provider wrapping a BaseUrlProvider, so get()
   * is needed to reach the actual instance.
   */
  private final javax.inject.Provider<BaseUrlProvider> baseUrlProvider;

  private final javax.inject.Provider<TestConsentFeatureFlagStorage> testConsentFeatureFlagStorageProvider;

  public AppModule_ProvideAuth0ConfigFactory(javax.inject.Provider<Environment> environmentProvider,
      javax.inject.Provider<BaseUrlProvider> baseUrlProvider,
      javax.inject.Provider<TestConsentFeatureFlagStorage> testConsentFeatureFlagStorageProvider) {
    this.environmentProvider = environmentProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.testConsentFeatureFlagStorageProvider = testConsentFeatureFlagStorageProvider;
  }

  @Override
  public Auth0Config get() {
    // Arguments resolve left to right: environment, then base URL provider, then feature flag
    // storage.
    return provideAuth0Config(environmentProvider.get(), baseUrlProvider.get(), testConsentFeatureFlagStorageProvider.get());
  }

  public static AppModule_ProvideAuth0ConfigFactory create(javax.inject.Provider<Environment> environmentProvider,
      javax.inject.Provider<BaseUrlProvider> baseUrlProvider,
      javax.inject.Provider<TestConsentFeatureFlagStorage> testConsentFeatureFlagStorageProvider) {
    return new AppModule_ProvideAuth0ConfigFactory(environmentProvider, baseUrlProvider, testConsentFeatureFlagStorageProvider);
  }

  /**
   * A null config from the module throws NullPointerException here instead of being returned.
   */
  public static Auth0Config provideAuth0Config(Environment environment,
      BaseUrlProvider baseUrlProvider,
      TestConsentFeatureFlagStorage testConsentFeatureFlagStorage) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAuth0Config(environment, baseUrlProvider, testConsentFeatureFlagStorage));
  }
}
