/*
 * Creates OnboardingUseCase from an OnboardingStorage, which is read from its provider whenever
 * get() runs and handed to UseCasesModule.INSTANCE.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.apollo.usecase.onboarding.OnboardingUseCase;
import dk.tv2.tv2play.utils.storage.OnboardingStorage;

public final class UseCasesModule_ProvideOnboardingUseCaseFactory implements Provider {
  private final javax.inject.Provider<OnboardingStorage> onboardingStorageProvider;

  public UseCasesModule_ProvideOnboardingUseCaseFactory(
      javax.inject.Provider<OnboardingStorage> onboardingStorageProvider) {
    this.onboardingStorageProvider = onboardingStorageProvider;
  }

  @Override
  public OnboardingUseCase get() {
    // Each call resolves the storage again, so whether two use cases share one storage depends on
    // how that provider is scoped.
    return provideOnboardingUseCase(onboardingStorageProvider.get());
  }

  public static UseCasesModule_ProvideOnboardingUseCaseFactory create(
      javax.inject.Provider<OnboardingStorage> onboardingStorageProvider) {
    return new UseCasesModule_ProvideOnboardingUseCaseFactory(onboardingStorageProvider);
  }

  public static OnboardingUseCase provideOnboardingUseCase(OnboardingStorage onboardingStorage) {
    // Code that already holds an OnboardingStorage can call this static route directly, and a null
    // from the module throws here.
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideOnboardingUseCase(onboardingStorage));
  }
}
