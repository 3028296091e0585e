/*
 * Dagger factory for the ConnectivityManager binding: each get() pulls a Context from
 * contextProvider and lets AppModule.providesConnectivityManager fetch the service through it. The
 * factory keeps no instance of its own, and create() only wraps the given provider.
 */
package dk.tv2.tv2play.app;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The system's ConnectivityManager, looked up through the Context that its provider yields when get() runs.
 */
public final class AppModule_ProvidesConnectivityManagerFactory implements Provider<ConnectivityManager> {
  private final javax.inject.Provider<Context> contextProvider;

  public AppModule_ProvidesConnectivityManagerFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    return providesConnectivityManager(contextProvider.get());
  }

  public static AppModule_ProvidesConnectivityManagerFactory create(javax.inject.Provider<Context> contextProvider) {
    return new AppModule_ProvidesConnectivityManagerFactory(contextProvider);
  }

  public static ConnectivityManager providesConnectivityManager(Context context) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException at
    // injection time instead of passing null on.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesConnectivityManager(context));
  }
}
