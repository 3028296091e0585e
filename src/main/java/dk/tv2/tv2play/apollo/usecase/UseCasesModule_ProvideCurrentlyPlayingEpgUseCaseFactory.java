/*
 * Supplies a CurrentlyPlayingEpgUseCase to Dagger. get() resolves an ApolloClientWrapper from the
 * stored provider and hands it to the shared UseCasesModule instance through the static provide
 * method, which both get() and direct static callers go through.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.play.client.ApolloClientWrapper;
import dk.tv2.tv2play.apollo.usecase.epg.CurrentlyPlayingEpgUseCase;

public final class UseCasesModule_ProvideCurrentlyPlayingEpgUseCaseFactory implements Provider<CurrentlyPlayingEpgUseCase> {
    private final javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider;

    public UseCasesModule_ProvideCurrentlyPlayingEpgUseCaseFactory(javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider) {
        this.apolloClientWrapperProvider = apolloClientWrapperProvider;
    }

    @Override
    public CurrentlyPlayingEpgUseCase get() {
        // Nothing is cached here, so every call resolves the wrapper again and asks the module for
        // a use case anew; two get() calls mean two wrapper lookups.
        return provideCurrentlyPlayingEpgUseCase(apolloClientWrapperProvider.get());
    }

    public static UseCasesModule_ProvideCurrentlyPlayingEpgUseCaseFactory create(javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider) {
        return new UseCasesModule_ProvideCurrentlyPlayingEpgUseCaseFactory(apolloClientWrapperProvider);
    }

    public static CurrentlyPlayingEpgUseCase provideCurrentlyPlayingEpgUseCase(ApolloClientWrapper apolloClientWrapper) {
        return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideCurrentlyPlayingEpgUseCase(apolloClientWrapper));
    }
}
