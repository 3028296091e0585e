/*
 * Builds ConsentsActivityViewModel instances for Dagger from six dependency providers. create
 * wraps the providers in a new factory. Each get call asks every provider for a value and hands
 * the six results to newInstance, which calls the view model constructor. Callers that already
 * hold the dependencies can call newInstance directly and skip the providers.
 */
package dk.tv2.tv2play.ui.consent;

import dagger.internal.Provider;

import dk.tv2.android.login.Auth0Config;
import dk.tv2.android.login.consent.AcceptConsentUseCase;
import dk.tv2.android.login.consent.PostponeConsentUseCase;
import dk.tv2.play.adobe.AdobeService;
import dk.tv2.tv2play.utils.error.ErrorProvider;
import dk.tv2.tv2play.utils.login.LoginHelper;

public final class ConsentsActivityViewModel_Factory implements Provider {
  /**
   * Each field holds a provider rather than the dependency itself, so the dependency is looked up
   * only when get runs, once for each view model built.
   */
  private final javax.inject.Provider<Auth0Config> configProvider;

  private final javax.inject.Provider<AcceptConsentUseCase> acceptConsentUseCaseProvider;

  private final javax.inject.Provider<PostponeConsentUseCase> postponeConsentUseCaseProvider;

  private final javax.inject.Provider<LoginHelper> loginHelperProvider;

  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  /**
   * Despite the name, this is a javax.inject.Provider that wraps an ErrorProvider; calling get on
   * it returns the ErrorProvider object itself.
   */
  private final javax.inject.Provider<ErrorProvider> errorProvider;

  public ConsentsActivityViewModel_Factory(javax.inject.Provider<Auth0Config> configProvider,
      javax.inject.Provider<AcceptConsentUseCase> acceptConsentUseCaseProvider,
      javax.inject.Provider<PostponeConsentUseCase> postponeConsentUseCaseProvider,
      javax.inject.Provider<LoginHelper> loginHelperProvider, javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<ErrorProvider> errorProvider) {
    this.configProvider = configProvider;
    this.acceptConsentUseCaseProvider = acceptConsentUseCaseProvider;
    this.postponeConsentUseCaseProvider = postponeConsentUseCaseProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.adobeServiceProvider = adobeServiceProvider;
    this.errorProvider = errorProvider;
  }

  @Override
  public ConsentsActivityViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in constructor order;
    // if one throws, the later ones are not asked and no view model is returned.
    return newInstance(configProvider.get(), acceptConsentUseCaseProvider.get(), postponeConsentUseCaseProvider.get(), loginHelperProvider.get(), adobeServiceProvider.get(), errorProvider.get());
  }

  public static ConsentsActivityViewModel_Factory create(javax.inject.Provider<Auth0Config> configProvider,
      javax.inject.Provider<AcceptConsentUseCase> acceptConsentUseCaseProvider,
      javax.inject.Provider<PostponeConsentUseCase> postponeConsentUseCaseProvider,
      javax.inject.Provider<LoginHelper> loginHelperProvider, javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<ErrorProvider> errorProvider) {
    return new ConsentsActivityViewModel_Factory(configProvider, acceptConsentUseCaseProvider, postponeConsentUseCaseProvider, loginHelperProvider, adobeServiceProvider, errorProvider);
  }

  /**
   * All six parameter types differ, so arguments passed in the wrong order fail to compile.
   */
  public static ConsentsActivityViewModel newInstance(Auth0Config config,
      AcceptConsentUseCase acceptConsentUseCase, PostponeConsentUseCase postponeConsentUseCase,
      LoginHelper loginHelper, AdobeService adobeService, ErrorProvider errorProvider) {
    return new ConsentsActivityViewModel(config, acceptConsentUseCase, postponeConsentUseCase, loginHelper, adobeService, errorProvider);
  }
}
