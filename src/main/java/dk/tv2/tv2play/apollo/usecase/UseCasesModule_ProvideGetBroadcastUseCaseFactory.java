/*
 * Supplies a GetBroadcastUseCase to Dagger: the constructor keeps an ApolloClientWrapper provider,
 * and each get() resolves it and forwards the wrapper to the shared UseCasesModule through the
 * static provide method.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.play.client.ApolloClientWrapper;
import dk.tv2.tv2play.apollo.usecase.epg.GetBroadcastUseCase;

public final class UseCasesModule_ProvideGetBroadcastUseCaseFactory implements Provider<GetBroadcastUseCase> {
    /**
     * Resolved only inside get(), so building the factory does not yet need a wrapper.
     */
    private final javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider;

    public UseCasesModule_ProvideGetBroadcastUseCaseFactory(javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider) {
        this.apolloClientWrapperProvider = apolloClientWrapperProvider;
    }

    @Override
    public GetBroadcastUseCase get() {
        return provideGetBroadcastUseCase(apolloClientWrapperProvider.get());
    }

    public static UseCasesModule_ProvideGetBroadcastUseCaseFactory create(javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider) {
        return new UseCasesModule_ProvideGetBroadcastUseCaseFactory(apolloClientWrapperProvider);
    }

    public static GetBroadcastUseCase provideGetBroadcastUseCase(ApolloClientWrapper apolloClientWrapper) {
        // A null result from the module throws a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideGetBroadcastUseCase(apolloClientWrapper));
    }
}
