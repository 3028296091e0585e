/*
 * Supplies CategoryPageUseCase by resolving a PanelsUseCase on each get() and passing it to
 * UseCasesModule.INSTANCE. A null result is rejected by Dagger's Preconditions.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.apollo.usecase.page.CategoryPageUseCase;
import dk.tv2.tv2play.apollo.usecase.page.PanelsUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UseCasesModule_ProvideCategoryPageUseCaseFactory implements Provider<CategoryPageUseCase> {
  // Typed on PanelsUseCase, not the singular PanelUseCase that the continue-watching binding
  // takes; the two are separate types.
  private final javax.inject.Provider<PanelsUseCase> panelsUseCaseProvider;

  public UseCasesModule_ProvideCategoryPageUseCaseFactory(
      javax.inject.Provider<PanelsUseCase> panelsUseCaseProvider) {
    this.panelsUseCaseProvider = panelsUseCaseProvider;
  }

  @Override
  public CategoryPageUseCase get() {
    return provideCategoryPageUseCase(panelsUseCaseProvider.get());
  }

  public static UseCasesModule_ProvideCategoryPageUseCaseFactory create(
      javax.inject.Provider<PanelsUseCase> panelsUseCaseProvider) {
    return new UseCasesModule_ProvideCategoryPageUseCaseFactory(panelsUseCaseProvider);
  }

  // Static, so it can be called with an existing PanelsUseCase, bypassing the provider entirely.
  public static CategoryPageUseCase provideCategoryPageUseCase(PanelsUseCase panelsUseCase) {
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideCategoryPageUseCase(panelsUseCase));
  }
}
