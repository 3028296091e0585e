/*
 * Dagger factory for the SharedPreferences binding: each get() pulls a Context from
 * contextProvider and lets AppModule.provideSharedPreferences open the preferences with it.
 * Nothing is cached here, so repeated get() calls repeat the lookup.
 */
package dk.tv2.tv2play.app;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The app's preferences file, opened through the Context that its provider yields when get() runs.
 */
public final class AppModule_ProvideSharedPreferencesFactory implements Provider<SharedPreferences> {
  private final javax.inject.Provider<Context> contextProvider;

  public AppModule_ProvideSharedPreferencesFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(contextProvider.get());
  }

  public static AppModule_ProvideSharedPreferencesFactory create(javax.inject.Provider<Context> contextProvider) {
    return new AppModule_ProvideSharedPreferencesFactory(contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(Context context) {
    // A null from the module method becomes a NullPointerException here, so injection never
    // receives null from this factory.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSharedPreferences(context));
  }
}
