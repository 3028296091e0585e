/*
 * Dagger factory for the Context binding: get() asks applicationProvider for the Application and
 * passes it to AppModule.provideContext, and create() is how a component builds the factory. No
 * instance is kept, so each get() repeats both calls.
 */
package dk.tv2.tv2play.app;

import android.app.Application;
import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The application as the plain Context that the other providers take.
 */
public final class AppModule_ProvideContextFactory implements Provider<Context> {
  private final javax.inject.Provider<Application> applicationProvider;

  public AppModule_ProvideContextFactory(javax.inject.Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(applicationProvider.get());
  }

  public static AppModule_ProvideContextFactory create(javax.inject.Provider<Application> applicationProvider) {
    return new AppModule_ProvideContextFactory(applicationProvider);
  }

  public static Context provideContext(Application application) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContext(application));
  }
}
