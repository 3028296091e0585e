/*
 * Supplies an EntityExtendedUseCase to Dagger: the constructor stores an ApolloClientWrapper
 * provider, and each get() resolves it and forwards the wrapper to UseCasesModule through the
 * static provide method.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.play.client.ApolloClientWrapper;
import dk.tv2.tv2play.apollo.usecase.entity.EntityExtendedUseCase;

public final class UseCasesModule_ProvideEntityExtendedUseCaseFactory implements Provider<EntityExtendedUseCase> {
    private final javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider;

    public UseCasesModule_ProvideEntityExtendedUseCaseFactory(javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider) {
        this.apolloClientWrapperProvider = apolloClientWrapperProvider;
    }

    @Override
    public EntityExtendedUseCase get() {
        return provideEntityExtendedUseCase(apolloClientWrapperProvider.get());
    }

    public static UseCasesModule_ProvideEntityExtendedUseCaseFactory create(javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider) {
        // Each call builds a new factory around the given provider; no factory instance is shared
        // between calls.
        return new UseCasesModule_ProvideEntityExtendedUseCaseFactory(apolloClientWrapperProvider);
    }

    public static EntityExtendedUseCase provideEntityExtendedUseCase(ApolloClientWrapper apolloClientWrapper) {
        // The module's result is checked for null before return; a null there fails with a
        // NullPointerException rather than reaching the caller.
        return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideEntityExtendedUseCase(apolloClientWrapper));
    }
}
