/*
 * Builds RecoveryBroadcastViewModel instances for injection from five dependencies: an error
 * provider, an Adobe service, a recovery broadcast use case, a preferred recovery stream use case
 * and an app navigator. The constructor and create() only store the five providers, and nothing is
 * resolved until get(). At that point get() pulls one value from each provider and passes them to
 * newInstance, which calls the view model constructor. Each get() therefore produces a separate
 * view model.
 */
package dk.tv2.tv2play.ui.recovery;

import dagger.internal.Provider;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.tv2play.apollo.usecase.recovery.GetPreferredRecoveryStreamUseCase;
import dk.tv2.tv2play.apollo.usecase.recovery.RecoveryBroadcastUseCase;
import dk.tv2.tv2play.navigation.AppNavigator;
import dk.tv2.tv2play.utils.error.ErrorProvider;

public final class RecoveryBroadcastViewModel_Factory implements Provider<RecoveryBroadcastViewModel> {
  private final javax.inject.Provider<ErrorProvider> errorProvider;

  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  private final javax.inject.Provider<RecoveryBroadcastUseCase> recoveryBroadcastUseCaseProvider;

  private final javax.inject.Provider<GetPreferredRecoveryStreamUseCase> getPreferredRecoveryStreamUseCaseProvider;

  private final javax.inject.Provider<AppNavigator> navigatorProvider;

  /**
   * All five providers are kept as given; the factory neither resolves nor caches them, so whether
   * instances are shared depends on the providers themselves.
   */
  public RecoveryBroadcastViewModel_Factory(javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<RecoveryBroadcastUseCase> recoveryBroadcastUseCaseProvider,
      javax.inject.Provider<GetPreferredRecoveryStreamUseCase> getPreferredRecoveryStreamUseCaseProvider,
      javax.inject.Provider<AppNavigator> navigatorProvider) {
    this.errorProvider = errorProvider;
    this.adobeServiceProvider = adobeServiceProvider;
    this.recoveryBroadcastUseCaseProvider = recoveryBroadcastUseCaseProvider;
    this.getPreferredRecoveryStreamUseCaseProvider = getPreferredRecoveryStreamUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public RecoveryBroadcastViewModel get() {
    // Providers are resolved left to right in constructor order; if any provider throws, no view
    // model is built.
    return newInstance(errorProvider.get(), adobeServiceProvider.get(), recoveryBroadcastUseCaseProvider.get(), getPreferredRecoveryStreamUseCaseProvider.get(), navigatorProvider.get());
  }

  public static RecoveryBroadcastViewModel_Factory create(javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<RecoveryBroadcastUseCase> recoveryBroadcastUseCaseProvider,
      javax.inject.Provider<GetPreferredRecoveryStreamUseCase> getPreferredRecoveryStreamUseCaseProvider,
      javax.inject.Provider<AppNavigator> navigatorProvider) {
    return new RecoveryBroadcastViewModel_Factory(errorProvider, adobeServiceProvider, recoveryBroadcastUseCaseProvider, getPreferredRecoveryStreamUseCaseProvider, navigatorProvider);
  }

  /**
   * Lets callers that already hold the five dependencies build the view model without going
   * through providers.
   */
  public static RecoveryBroadcastViewModel newInstance(ErrorProvider errorProvider,
      AdobeService adobeService, RecoveryBroadcastUseCase recoveryBroadcastUseCase,
      GetPreferredRecoveryStreamUseCase getPreferredRecoveryStreamUseCase, AppNavigator navigator) {
    return new RecoveryBroadcastViewModel(errorProvider, adobeService, recoveryBroadcastUseCase, getPreferredRecoveryStreamUseCase, navigator);
  }
}
