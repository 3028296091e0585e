/*
 * Builds a SyncUseCase for Dagger from a SyncConfigurationUseCase taken from its single provider.
 * Each get() delegates to UseCasesModule's provideSyncUseCase and keeps nothing between calls.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.apollo.usecase.configuration.SyncConfigurationUseCase;
import dk.tv2.tv2play.apollo.usecase.sync.SyncUseCase;

public final class UseCasesModule_ProvideSyncUseCaseFactory implements Provider<SyncUseCase> {
  private final javax.inject.Provider<SyncConfigurationUseCase> useCaseProvider;

  public UseCasesModule_ProvideSyncUseCaseFactory(
      javax.inject.Provider<SyncConfigurationUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SyncUseCase get() {
    return provideSyncUseCase(useCaseProvider.get());
  }

  public static UseCasesModule_ProvideSyncUseCaseFactory create(
      javax.inject.Provider<SyncConfigurationUseCase> useCaseProvider) {
    return new UseCasesModule_ProvideSyncUseCaseFactory(useCaseProvider);
  }

  /**
   * The module's return value is null-checked, so a null result throws NullPointerException here
   * rather than being injected.
   */
  public static SyncUseCase provideSyncUseCase(SyncConfigurationUseCase useCase) {
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideSyncUseCase(useCase));
  }
}
