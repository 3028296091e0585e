/*
 * Wraps a PageUseCase into a KidsPageUseCase via UseCasesModule.INSTANCE, reading the PageUseCase
 * from its provider each time get() runs and throwing if the module returns null.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.apollo.usecase.page.KidsPageUseCase;
import dk.tv2.tv2play.apollo.usecase.page.PageUseCase;

public final class UseCasesModule_ProvideKidsPageUseCaseFactory implements Provider {
  private final javax.inject.Provider<PageUseCase> pageUseCaseProvider;

  public UseCasesModule_ProvideKidsPageUseCaseFactory(javax.inject.Provider<PageUseCase> pageUseCaseProvider) {
    this.pageUseCaseProvider = pageUseCaseProvider;
  }

  @Override
  public KidsPageUseCase get() {
    // Nothing is cached, so two get() calls make two module calls, each with a fresh provider
    // lookup, and any sharing depends on that provider and the module.
    return provideKidsPageUseCase(pageUseCaseProvider.get());
  }

  public static UseCasesModule_ProvideKidsPageUseCaseFactory create(
      javax.inject.Provider<PageUseCase> pageUseCaseProvider) {
    return new UseCasesModule_ProvideKidsPageUseCaseFactory(pageUseCaseProvider);
  }

  public static KidsPageUseCase provideKidsPageUseCase(PageUseCase pageUseCase) {
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideKidsPageUseCase(pageUseCase));
  }
}
