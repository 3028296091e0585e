/*
 * Dagger factory for the Resources binding: each get() pulls a Context from contextProvider and
 * hands it to AppModule.provideResources, keeping nothing between calls.
 */
package dk.tv2.tv2play.app;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Resources of the Context that its provider yields when get() runs.
 */
public final class AppModule_ProvideResourcesFactory implements Provider<Resources> {
  private final javax.inject.Provider<Context> contextProvider;

  public AppModule_ProvideResourcesFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    return provideResources(contextProvider.get());
  }

  public static AppModule_ProvideResourcesFactory create(javax.inject.Provider<Context> contextProvider) {
    // A component obtains the factory through this method.
    return new AppModule_ProvideResourcesFactory(contextProvider);
  }

  public static Resources provideResources(Context context) {
    // Throws NullPointerException rather than injecting null when the module method returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideResources(context));
  }
}
