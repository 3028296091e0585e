/*
 * Supplies an EntityUseCase to Dagger by resolving an ApolloClientWrapper from the stored provider
 * on each get() and passing it to the shared UseCasesModule instance via the static provide
 * method.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.play.client.ApolloClientWrapper;
import dk.tv2.tv2play.apollo.usecase.entity.EntityUseCase;

public final class UseCasesModule_ProvideEntityUseCaseFactory implements Provider<EntityUseCase> {
    private final javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider;

    public UseCasesModule_ProvideEntityUseCaseFactory(javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider) {
        this.apolloClientWrapperProvider = apolloClientWrapperProvider;
    }

    @Override
    public EntityUseCase get() {
        // The wrapper is looked up per call, not at construction, so the factory can exist before
        // any wrapper has been resolved.
        return provideEntityUseCase(apolloClientWrapperProvider.get());
    }

    public static UseCasesModule_ProvideEntityUseCaseFactory create(javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider) {
        return new UseCasesModule_ProvideEntityUseCaseFactory(apolloClientWrapperProvider);
    }

    public static EntityUseCase provideEntityUseCase(ApolloClientWrapper apolloClientWrapper) {
        return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideEntityUseCase(apolloClientWrapper));
    }
}
