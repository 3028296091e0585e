/*
 * Supplies a GetPageInfoUseCase to Dagger by resolving an ApolloClientWrapper at get() time and
 * passing it to the shared UseCasesModule instance through the static provide method.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.play.client.ApolloClientWrapper;
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase;

public final class UseCasesModule_ProvideGetPageInfoUseCaseFactory implements Provider<GetPageInfoUseCase> {
    private final javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider;

    public UseCasesModule_ProvideGetPageInfoUseCaseFactory(javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider) {
        this.apolloClientWrapperProvider = apolloClientWrapperProvider;
    }

    @Override
    public GetPageInfoUseCase get() {
        return provideGetPageInfoUseCase(apolloClientWrapperProvider.get());
    }

    public static UseCasesModule_ProvideGetPageInfoUseCaseFactory create(javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider) {
        // Each call wraps the given provider in a new factory; no factory instance is reused.
        return new UseCasesModule_ProvideGetPageInfoUseCaseFactory(apolloClientWrapperProvider);
    }

    public static GetPageInfoUseCase provideGetPageInfoUseCase(ApolloClientWrapper apolloClientWrapper) {
        // The static method lets callers skip the provider and pass a wrapper directly, still with
        // the null check on the module's result.
        return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideGetPageInfoUseCase(apolloClientWrapper));
    }
}
