/*
 * Supplies SportPageUseCase by taking a PageUseCase from its provider and passing it to
 * UseCasesModule.provideSportPageUseCase. The sport page use case is thus built on top of another
 * graph binding.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.apollo.usecase.page.PageUseCase;
import dk.tv2.tv2play.apollo.usecase.page.SportPageUseCase;

public final class UseCasesModule_ProvideSportPageUseCaseFactory implements Provider<SportPageUseCase> {
  private final javax.inject.Provider<PageUseCase> pageUseCaseProvider;

  public UseCasesModule_ProvideSportPageUseCaseFactory(
      javax.inject.Provider<PageUseCase> pageUseCaseProvider) {
    this.pageUseCaseProvider = pageUseCaseProvider;
  }

  @Override
  public SportPageUseCase get() {
    // The PageUseCase is resolved at each call, so whether it is shared across calls depends on
    // how that binding is scoped.
    return provideSportPageUseCase(pageUseCaseProvider.get());
  }

  public static UseCasesModule_ProvideSportPageUseCaseFactory create(
      javax.inject.Provider<PageUseCase> pageUseCaseProvider) {
    return new UseCasesModule_ProvideSportPageUseCaseFactory(pageUseCaseProvider);
  }

  public static SportPageUseCase provideSportPageUseCase(PageUseCase pageUseCase) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideSportPageUseCase(pageUseCase));
  }
}
