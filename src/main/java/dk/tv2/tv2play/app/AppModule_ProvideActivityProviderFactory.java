/*
 * Turns an Android Context into an ActivityProvider by resolving the context from its provider and
 * passing it to AppModule's provideActivityProvider.
 */
package dk.tv2.tv2play.app;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.utils.login.ActivityProvider;

public final class AppModule_ProvideActivityProviderFactory implements Provider<ActivityProvider> {
  private final javax.inject.Provider<Context> contextProvider;

  public AppModule_ProvideActivityProviderFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityProvider get() {
    return provideActivityProvider(contextProvider.get());
  }

  public static AppModule_ProvideActivityProviderFactory create(javax.inject.Provider<Context> contextProvider) {
    return new AppModule_ProvideActivityProviderFactory(contextProvider);
  }

  /**
   * AppModule.INSTANCE is the module's single shared object. A null result from it throws
   * NullPointerException here rather than being injected.
   */
  public static ActivityProvider provideActivityProvider(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideActivityProvider(context));
  }
}
