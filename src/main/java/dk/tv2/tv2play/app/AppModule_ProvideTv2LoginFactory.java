/*
 * Creates the Tv2Login client from the Application and an Auth0Config. LoginHelper's factory in
 * this document takes a Tv2Login as input. Both inputs are resolved lazily in get(), the
 * application first.
 */
package dk.tv2.tv2play.app;

import android.app.Application;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.android.login.Auth0Config;
import dk.tv2.android.login.Tv2Login;

public final class AppModule_ProvideTv2LoginFactory implements Provider<Tv2Login> {
  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<Auth0Config> auth0ConfigProvider;

  public AppModule_ProvideTv2LoginFactory(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<Auth0Config> auth0ConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.auth0ConfigProvider = auth0ConfigProvider;
  }

  @Override
  public Tv2Login get() {
    // No instance is cached here. Every call runs the module method again with freshly resolved
    // inputs.
    return provideTv2Login(applicationProvider.get(), auth0ConfigProvider.get());
  }

  public static AppModule_ProvideTv2LoginFactory create(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<Auth0Config> auth0ConfigProvider) {
    return new AppModule_ProvideTv2LoginFactory(applicationProvider, auth0ConfigProvider);
  }

  /**
   * Throws NullPointerException when the module returns null.
   */
  public static Tv2Login provideTv2Login(Application application, Auth0Config auth0Config) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTv2Login(application, auth0Config));
  }
}
