/*
 * Provides a DefaultErrorMessageProvider by taking a Context from the wrapped provider and passing
 * it to ErrorModule.INSTANCE.provideDefaultErrorMessageProvider. The module's result is checked
 * for null before it is returned, and each get() calls the module again instead of caching the
 * result.
 */
package dk.tv2.tv2play.utils.error;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ErrorModule_ProvideDefaultErrorMessageProviderFactory implements Provider<DefaultErrorMessageProvider> {
  private final javax.inject.Provider<Context> contextProvider;

  public ErrorModule_ProvideDefaultErrorMessageProviderFactory(
      javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultErrorMessageProvider get() {
    return provideDefaultErrorMessageProvider(contextProvider.get());
  }

  public static ErrorModule_ProvideDefaultErrorMessageProviderFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new ErrorModule_ProvideDefaultErrorMessageProviderFactory(contextProvider);
  }

  public static DefaultErrorMessageProvider provideDefaultErrorMessageProvider(Context context) {
    // A null from the module method throws here and is never injected.
    return Preconditions.checkNotNullFromProvides(ErrorModule.INSTANCE.provideDefaultErrorMessageProvider(context));
  }
}
