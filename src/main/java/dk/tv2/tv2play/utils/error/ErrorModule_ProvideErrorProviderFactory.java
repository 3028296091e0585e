/*
 * Assembles an ErrorProvider from three dependencies: the default message provider, the error
 * logger and the login helper. get() pulls each one from its wrapped provider in that order and
 * passes them to ErrorModule.INSTANCE.provideErrorProvider, whose result must not be null. The
 * types form a chain with the neighbouring ErrorModule factories: an AnalyticsLogger yields the
 * ErrorLogger that this factory takes in.
 */
package dk.tv2.tv2play.utils.error;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.utils.login.LoginHelper;

public final class ErrorModule_ProvideErrorProviderFactory implements Provider<ErrorProvider> {
  /**
   * Supplies the DefaultErrorMessageProvider passed as the first argument to the module method.
   */
  private final javax.inject.Provider<DefaultErrorMessageProvider> providerProvider;

  private final javax.inject.Provider<ErrorLogger> errorLoggerProvider;

  private final javax.inject.Provider<LoginHelper> loginHelperProvider;

  public ErrorModule_ProvideErrorProviderFactory(
      javax.inject.Provider<DefaultErrorMessageProvider> providerProvider,
      javax.inject.Provider<ErrorLogger> errorLoggerProvider,
      javax.inject.Provider<LoginHelper> loginHelperProvider) {
    this.providerProvider = providerProvider;
    this.errorLoggerProvider = errorLoggerProvider;
    this.loginHelperProvider = loginHelperProvider;
  }

  @Override
  public ErrorProvider get() {
    return provideErrorProvider(providerProvider.get(), errorLoggerProvider.get(), loginHelperProvider.get());
  }

  public static ErrorModule_ProvideErrorProviderFactory create(
      javax.inject.Provider<DefaultErrorMessageProvider> providerProvider,
      javax.inject.Provider<ErrorLogger> errorLoggerProvider,
      javax.inject.Provider<LoginHelper> loginHelperProvider) {
    return new ErrorModule_ProvideErrorProviderFactory(providerProvider, errorLoggerProvider, loginHelperProvider);
  }

  public static ErrorProvider provideErrorProvider(DefaultErrorMessageProvider provider,
      ErrorLogger errorLogger, LoginHelper loginHelper) {
    return Preconditions.checkNotNullFromProvides(ErrorModule.INSTANCE.provideErrorProvider(provider, errorLogger, loginHelper));
  }
}
