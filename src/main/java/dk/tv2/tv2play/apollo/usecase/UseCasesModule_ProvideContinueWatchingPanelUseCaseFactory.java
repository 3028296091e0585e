/*
 * Supplies ContinueWatchingUseCase from a PanelUseCase and a ContinueWatchingStorage. get()
 * resolves both and forwards them to UseCasesModule.INSTANCE.provideContinueWatchingPanelUseCase,
 * whose result is null-checked. The factory and module method carry a panel name, while the bound
 * type is ContinueWatchingUseCase.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.apollo.usecase.page.PanelUseCase;
import dk.tv2.tv2play.apollo.usecase.user.ContinueWatchingStorage;
import dk.tv2.tv2play.apollo.usecase.user.ContinueWatchingUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UseCasesModule_ProvideContinueWatchingPanelUseCaseFactory implements Provider<ContinueWatchingUseCase> {
  private final javax.inject.Provider<PanelUseCase> panelUseCaseProvider;

  // Yields a ContinueWatchingStorage, which the module receives as its second argument.
  private final javax.inject.Provider<ContinueWatchingStorage> continueWatchingUpdateProvider;

  public UseCasesModule_ProvideContinueWatchingPanelUseCaseFactory(
      javax.inject.Provider<PanelUseCase> panelUseCaseProvider,
      javax.inject.Provider<ContinueWatchingStorage> continueWatchingUpdateProvider) {
    this.panelUseCaseProvider = panelUseCaseProvider;
    this.continueWatchingUpdateProvider = continueWatchingUpdateProvider;
  }

  @Override
  public ContinueWatchingUseCase get() {
    // On each call the PanelUseCase is resolved before the storage, following left-to-right
    // argument evaluation.
    return provideContinueWatchingPanelUseCase(panelUseCaseProvider.get(), continueWatchingUpdateProvider.get());
  }

  public static UseCasesModule_ProvideContinueWatchingPanelUseCaseFactory create(
      javax.inject.Provider<PanelUseCase> panelUseCaseProvider,
      javax.inject.Provider<ContinueWatchingStorage> continueWatchingUpdateProvider) {
    return new UseCasesModule_ProvideContinueWatchingPanelUseCaseFactory(panelUseCaseProvider, continueWatchingUpdateProvider);
  }

  // A null from the module raises a NullPointerException here instead of reaching the injection
  // site.
  public static ContinueWatchingUseCase provideContinueWatchingPanelUseCase(
      PanelUseCase panelUseCase, ContinueWatchingStorage continueWatchingStorage) {
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideContinueWatchingPanelUseCase(panelUseCase, continueWatchingStorage));
  }
}
