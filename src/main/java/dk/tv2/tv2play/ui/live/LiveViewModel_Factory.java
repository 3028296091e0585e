/*
 * Builds LiveViewModel instances for dependency injection. The constructor, or the static
 * create(), stores one javax.inject.Provider for each of the four dependencies. Each get() call
 * pulls a value from every provider and hands them to newInstance, which runs the LiveViewModel
 * constructor. Nothing is cached here, so every get() returns a new view model. Whether the
 * dependencies themselves are shared depends on how their providers are bound.
 */
package dk.tv2.tv2play.ui.live;

import dagger.internal.Provider;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.tv2play.apollo.usecase.onboarding.OnboardingUseCase;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdFactory;
import dk.tv2.tv2play.utils.error.ErrorProvider;

public final class LiveViewModel_Factory implements Provider {
  /**
   * Providers are held instead of values, so each dependency is resolved only when get() runs and
   * not when the factory is built.
   */
  private final javax.inject.Provider<ErrorProvider> errorProvider;

  private final javax.inject.Provider<OnboardingUseCase> onboardingUseCaseProvider;

  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  private final javax.inject.Provider<IcIdFactory> icIdFactoryProvider;

  public LiveViewModel_Factory(javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<OnboardingUseCase> onboardingUseCaseProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<IcIdFactory> icIdFactoryProvider) {
    this.errorProvider = errorProvider;
    this.onboardingUseCaseProvider = onboardingUseCaseProvider;
    this.adobeServiceProvider = adobeServiceProvider;
    this.icIdFactoryProvider = icIdFactoryProvider;
  }

  @Override
  public LiveViewModel get() {
    // Java evaluates the arguments left to right, so the four providers are queried in this order.
    return newInstance(errorProvider.get(), onboardingUseCaseProvider.get(), adobeServiceProvider.get(), icIdFactoryProvider.get());
  }

  public static LiveViewModel_Factory create(javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<OnboardingUseCase> onboardingUseCaseProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<IcIdFactory> icIdFactoryProvider) {
    return new LiveViewModel_Factory(errorProvider, onboardingUseCaseProvider, adobeServiceProvider, icIdFactoryProvider);
  }

  public static LiveViewModel newInstance(ErrorProvider errorProvider,
      OnboardingUseCase onboardingUseCase, AdobeService adobeService, IcIdFactory icIdFactory) {
    return new LiveViewModel(errorProvider, onboardingUseCase, adobeService, icIdFactory);
  }
}
