/*
 * Turns a PageUseCase into a NewsPageUseCase through UseCasesModule.INSTANCE, fetching the
 * PageUseCase from its provider anew on each get() with no caching in between.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.apollo.usecase.page.NewsPageUseCase;
import dk.tv2.tv2play.apollo.usecase.page.PageUseCase;

public final class UseCasesModule_ProvideNewsPageUseCaseFactory implements Provider {
  private final javax.inject.Provider<PageUseCase> pageUseCaseProvider;

  public UseCasesModule_ProvideNewsPageUseCaseFactory(javax.inject.Provider<PageUseCase> pageUseCaseProvider) {
    this.pageUseCaseProvider = pageUseCaseProvider;
  }

  @Override
  public NewsPageUseCase get() {
    return provideNewsPageUseCase(pageUseCaseProvider.get());
  }

  public static UseCasesModule_ProvideNewsPageUseCaseFactory create(
      javax.inject.Provider<PageUseCase> pageUseCaseProvider) {
    return new UseCasesModule_ProvideNewsPageUseCaseFactory(pageUseCaseProvider);
  }

  public static NewsPageUseCase provideNewsPageUseCase(PageUseCase pageUseCase) {
    // Throws if the module gives back null, so callers of get() can rely on a non-null
    // NewsPageUseCase.
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideNewsPageUseCase(pageUseCase));
  }
}
