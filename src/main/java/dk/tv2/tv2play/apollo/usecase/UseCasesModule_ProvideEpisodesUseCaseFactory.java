/*
 * Supplies an EpisodesUseCase to Dagger from two inputs, an ApolloClientWrapper and an
 * EpisodeProgressHolder. The constructor and create() only store both providers. get() resolves
 * each once per call and passes them, in the module method's parameter order, to the shared
 * UseCasesModule through the static provide method, which rejects a null result.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.play.client.ApolloClientWrapper;
import dk.tv2.tv2play.apollo.usecase.episode.EpisodesUseCase;
import dk.tv2.tv2play.utils.progress.EpisodeProgressHolder;

public final class UseCasesModule_ProvideEpisodesUseCaseFactory implements Provider<EpisodesUseCase> {
    private final javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider;

    private final javax.inject.Provider<EpisodeProgressHolder> episodeProgressHolderProvider;

    public UseCasesModule_ProvideEpisodesUseCaseFactory(
            javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider,
            javax.inject.Provider<EpisodeProgressHolder> episodeProgressHolderProvider) {
        this.apolloClientWrapperProvider = apolloClientWrapperProvider;
        this.episodeProgressHolderProvider = episodeProgressHolderProvider;
    }

    @Override
    public EpisodesUseCase get() {
        // Both providers are resolved on every call, so two get() calls make two lookups on each
        // provider; whether those lookups return the same objects depends on how the providers are
        // bound.
        return provideEpisodesUseCase(apolloClientWrapperProvider.get(), episodeProgressHolderProvider.get());
    }

    public static UseCasesModule_ProvideEpisodesUseCaseFactory create(
            javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider,
            javax.inject.Provider<EpisodeProgressHolder> episodeProgressHolderProvider) {
        return new UseCasesModule_ProvideEpisodesUseCaseFactory(apolloClientWrapperProvider,
                episodeProgressHolderProvider);
    }

    public static EpisodesUseCase provideEpisodesUseCase(ApolloClientWrapper apolloClientWrapper,
            EpisodeProgressHolder episodeProgressHolder) {
        return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideEpisodesUseCase(apolloClientWrapper, episodeProgressHolder));
    }
}
