/*
 * Builds LoginHelper from an ActivityProvider and a Tv2Login, which is the type
 * AppModule_ProvideTv2LoginFactory supplies. Both are stored as providers and resolved only inside
 * get(), activity first and then login. Nothing is fetched when the factory is created.
 */
package dk.tv2.tv2play.app;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.android.login.Tv2Login;
import dk.tv2.tv2play.utils.login.ActivityProvider;
import dk.tv2.tv2play.utils.login.LoginHelper;

public final class AppModule_ProvideLoginHelperFactory implements Provider<LoginHelper> {
  private final javax.inject.Provider<ActivityProvider> activityProvider;

  private final javax.inject.Provider<Tv2Login> tv2LoginProvider;

  public AppModule_ProvideLoginHelperFactory(javax.inject.Provider<ActivityProvider> activityProvider,
      javax.inject.Provider<Tv2Login> tv2LoginProvider) {
    this.activityProvider = activityProvider;
    this.tv2LoginProvider = tv2LoginProvider;
  }

  @Override
  public LoginHelper get() {
    // Each call resolves both providers anew and calls the module again. This class keeps no
    // LoginHelper between calls.
    return provideLoginHelper(activityProvider.get(), tv2LoginProvider.get());
  }

  public static AppModule_ProvideLoginHelperFactory create(
      javax.inject.Provider<ActivityProvider> activityProvider, javax.inject.Provider<Tv2Login> tv2LoginProvider) {
    return new AppModule_ProvideLoginHelperFactory(activityProvider, tv2LoginProvider);
  }

  /**
   * A null result from the module ends in a NullPointerException.
   */
  public static LoginHelper provideLoginHelper(ActivityProvider activityProvider,
      Tv2Login tv2Login) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLoginHelper(activityProvider, tv2Login));
  }
}
