/*
 * Supplies an EntityExtendedByPathUseCase to Dagger by resolving an ApolloClientWrapper at get()
 * time and passing it to the shared UseCasesModule instance; create() and the constructor only
 * store the provider.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.play.client.ApolloClientWrapper;

public final class UseCasesModule_ProvideEntityExtendedByPathUseCaseFactory implements Provider<EntityExtendedByPathUseCase> {
    /**
     * Kept as a provider rather than a resolved value, so the wrapper is fetched lazily, only when
     * get() runs.
     */
    private final javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider;

    public UseCasesModule_ProvideEntityExtendedByPathUseCaseFactory(javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider) {
        this.apolloClientWrapperProvider = apolloClientWrapperProvider;
    }

    @Override
    public EntityExtendedByPathUseCase get() {
        return provideEntityExtendedByPathUseCase(apolloClientWrapperProvider.get());
    }

    public static UseCasesModule_ProvideEntityExtendedByPathUseCaseFactory create(javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider) {
        return new UseCasesModule_ProvideEntityExtendedByPathUseCaseFactory(apolloClientWrapperProvider);
    }

    public static EntityExtendedByPathUseCase provideEntityExtendedByPathUseCase(ApolloClientWrapper apolloClientWrapper) {
        // checkNotNullFromProvides turns a null result from the module into a
        // NullPointerException, so get() does not hand null to its caller.
        return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideEntityExtendedByPathUseCase(apolloClientWrapper));
    }
}
