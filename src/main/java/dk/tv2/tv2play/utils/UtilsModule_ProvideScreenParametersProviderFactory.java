/*
 * Supplies a ScreenParametersProvider by passing the Context fetched in get() to
 * UtilsModule.provideScreenParametersProvider. The result passes through Dagger's null check
 * before it is returned.
 */
package dk.tv2.tv2play.utils;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.utils.device.ScreenParametersProvider;

public final class UtilsModule_ProvideScreenParametersProviderFactory implements Provider<ScreenParametersProvider> {
  private final javax.inject.Provider<Context> contextProvider;

  public UtilsModule_ProvideScreenParametersProviderFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ScreenParametersProvider get() {
    // Context is resolved on each call, not held by this factory.
    return provideScreenParametersProvider(contextProvider.get());
  }

  public static UtilsModule_ProvideScreenParametersProviderFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new UtilsModule_ProvideScreenParametersProviderFactory(contextProvider);
  }

  public static ScreenParametersProvider provideScreenParametersProvider(Context context) {
    // Throws NullPointerException rather than returning a null provider.
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.provideScreenParametersProvider(context));
  }
}
