/*
 * Supplies a FocusPageUseCase to Dagger, built on a PageUseCase rather than on the Apollo client
 * wrapper. get() resolves the PageUseCase from the stored provider and passes it to the shared
 * UseCasesModule through the static provide method.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.apollo.usecase.page.FocusPageUseCase;
import dk.tv2.tv2play.apollo.usecase.page.PageUseCase;

public final class UseCasesModule_ProvideFocusPageUseCaseFactory implements Provider<FocusPageUseCase> {
    private final javax.inject.Provider<PageUseCase> pageUseCaseProvider;

    public UseCasesModule_ProvideFocusPageUseCaseFactory(javax.inject.Provider<PageUseCase> pageUseCaseProvider) {
        this.pageUseCaseProvider = pageUseCaseProvider;
    }

    @Override
    public FocusPageUseCase get() {
        return provideFocusPageUseCase(pageUseCaseProvider.get());
    }

    public static UseCasesModule_ProvideFocusPageUseCaseFactory create(
            javax.inject.Provider<PageUseCase> pageUseCaseProvider) {
        return new UseCasesModule_ProvideFocusPageUseCaseFactory(pageUseCaseProvider);
    }

    public static FocusPageUseCase provideFocusPageUseCase(PageUseCase pageUseCase) {
        // A null from the module fails here with a NullPointerException instead of reaching
        // injection sites.
        return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideFocusPageUseCase(pageUseCase));
    }
}
