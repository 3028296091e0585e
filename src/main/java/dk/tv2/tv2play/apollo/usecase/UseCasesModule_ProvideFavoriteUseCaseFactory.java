/*
 * Supplies a FavoriteUseCase to Dagger from three inputs: an ApolloClientWrapper, a
 * FavoritesStorage and a ProfileManager. The constructor and create() only keep the three
 * providers. Each get() resolves all of them and passes them to the shared UseCasesModule through
 * the static provide method, whose null check turns a null module result into a
 * NullPointerException.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.play.client.ApolloClientWrapper;
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteUseCase;
import dk.tv2.tv2play.utils.datastore.profile.ProfileManager;
import dk.tv2.tv2play.utils.storage.FavoritesStorage;

public final class UseCasesModule_ProvideFavoriteUseCaseFactory implements
        Provider<FavoriteUseCase> {
    private final javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider;

    private final javax.inject.Provider<FavoritesStorage> favoriteStorageProvider;

    private final javax.inject.Provider<ProfileManager> profileManagerProvider;

    public UseCasesModule_ProvideFavoriteUseCaseFactory(
            javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider,
            javax.inject.Provider<FavoritesStorage> favoriteStorageProvider,
            javax.inject.Provider<ProfileManager> profileManagerProvider) {
        this.apolloClientWrapperProvider = apolloClientWrapperProvider;
        this.favoriteStorageProvider = favoriteStorageProvider;
        this.profileManagerProvider = profileManagerProvider;
    }

    @Override
    public FavoriteUseCase get() {
        // Java evaluates the arguments left to right, so the wrapper lookup runs first; if it
        // throws, the storage and profile lookups never run.
        return provideFavoriteUseCase(apolloClientWrapperProvider.get(), favoriteStorageProvider.get(), profileManagerProvider.get());
    }

    public static UseCasesModule_ProvideFavoriteUseCaseFactory create(
            javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider,
            javax.inject.Provider<FavoritesStorage> favoriteStorageProvider,
            javax.inject.Provider<ProfileManager> profileManagerProvider) {
        return new UseCasesModule_ProvideFavoriteUseCaseFactory(apolloClientWrapperProvider,
                favoriteStorageProvider, profileManagerProvider);
    }

    public static FavoriteUseCase provideFavoriteUseCase(ApolloClientWrapper apolloClientWrapper,
            FavoritesStorage favoritesStorage, ProfileManager profileManager) {
        // Each call is a fresh module call; this factory keeps no FavoriteUseCase between get()
        // calls.
        return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideFavoriteUseCase(apolloClientWrapper, favoritesStorage, profileManager));
    }
}
