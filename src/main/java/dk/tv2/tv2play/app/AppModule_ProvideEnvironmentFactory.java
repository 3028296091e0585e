/*
 * Derives an Environment from a BaseUrlProvider by passing the resolved provider to AppModule's
 * provideEnvironment.
 */
package dk.tv2.tv2play.app;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.android.login.Environment;
import dk.tv2.play.network.BaseUrlProvider;

public final class AppModule_ProvideEnvironmentFactory implements Provider<Environment> {
  /**
   * A javax.inject.Provider wrapping the BaseUrlProvider, so get() is needed to obtain the
   * instance. AppModule_ProvideAuth0ConfigFactory takes both this Environment type and a
   * BaseUrlProvider.
   */
  private final javax.inject.Provider<BaseUrlProvider> baseUrlProvider;

  public AppModule_ProvideEnvironmentFactory(javax.inject.Provider<BaseUrlProvider> baseUrlProvider) {
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Environment get() {
    return provideEnvironment(baseUrlProvider.get());
  }

  public static AppModule_ProvideEnvironmentFactory create(
      javax.inject.Provider<BaseUrlProvider> baseUrlProvider) {
    return new AppModule_ProvideEnvironmentFactory(baseUrlProvider);
  }

  /**
   * A null result from the module fails fast with NullPointerException.
   */
  public static Environment provideEnvironment(BaseUrlProvider baseUrlProvider) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideEnvironment(baseUrlProvider));
  }
}
