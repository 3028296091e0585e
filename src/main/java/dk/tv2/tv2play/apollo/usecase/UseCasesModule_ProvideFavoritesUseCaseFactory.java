/*
 * Supplies a FavoritesUseCase to Dagger from four inputs: a PanelsUseCase, a FavoritesStorage, a
 * ProfileManager and a SingleProgramFeatureFlagProvider. Unlike the FavoriteUseCase factory, it
 * takes no Apollo client wrapper directly and takes a PanelsUseCase in its place. The providers
 * are stored untouched, and each get() resolves all four and forwards them to the shared
 * UseCasesModule via the static provide method.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.apollo.usecase.favorite.FavoritesUseCase;
import dk.tv2.tv2play.apollo.usecase.page.PanelsUseCase;
import dk.tv2.tv2play.featureflag.SingleProgramFeatureFlagProvider;
import dk.tv2.tv2play.utils.datastore.profile.ProfileManager;
import dk.tv2.tv2play.utils.storage.FavoritesStorage;

public final class UseCasesModule_ProvideFavoritesUseCaseFactory implements Provider<FavoritesUseCase> {
    private final javax.inject.Provider<PanelsUseCase> panelsUseCaseProvider;

    private final javax.inject.Provider<FavoritesStorage> favoritesStorageProvider;

    private final javax.inject.Provider<ProfileManager> profileManagerProvider;

    /**
     * The field's name matches its element type, whose name itself ends in Provider. This is a
     * javax.inject.Provider that yields a SingleProgramFeatureFlagProvider, so get() on it returns
     * the flag provider object, not a flag value.
     */
    private final javax.inject.Provider<SingleProgramFeatureFlagProvider> singleProgramFeatureFlagProvider;

    public UseCasesModule_ProvideFavoritesUseCaseFactory(
            javax.inject.Provider<PanelsUseCase> panelsUseCaseProvider,
            javax.inject.Provider<FavoritesStorage> favoritesStorageProvider,
            javax.inject.Provider<ProfileManager> profileManagerProvider,
            javax.inject.Provider<SingleProgramFeatureFlagProvider> singleProgramFeatureFlagProvider) {
        this.panelsUseCaseProvider = panelsUseCaseProvider;
        this.favoritesStorageProvider = favoritesStorageProvider;
        this.profileManagerProvider = profileManagerProvider;
        this.singleProgramFeatureFlagProvider = singleProgramFeatureFlagProvider;
    }

    @Override
    public FavoritesUseCase get() {
        // Arguments are evaluated left to right, so the panels use case is resolved first; if any
        // lookup throws, the lookups after it do not run.
        return provideFavoritesUseCase(panelsUseCaseProvider.get(), favoritesStorageProvider.get(), profileManagerProvider.get(), singleProgramFeatureFlagProvider.get());
    }

    public static UseCasesModule_ProvideFavoritesUseCaseFactory create(
            javax.inject.Provider<PanelsUseCase> panelsUseCaseProvider,
            javax.inject.Provider<FavoritesStorage> favoritesStorageProvider,
            javax.inject.Provider<ProfileManager> profileManagerProvider,
            javax.inject.Provider<SingleProgramFeatureFlagProvider> singleProgramFeatureFlagProvider) {
        return new UseCasesModule_ProvideFavoritesUseCaseFactory(panelsUseCaseProvider,
                favoritesStorageProvider, profileManagerProvider, singleProgramFeatureFlagProvider);
    }

    public static FavoritesUseCase provideFavoritesUseCase(PanelsUseCase panelsUseCase, FavoritesStorage favoritesStorage, ProfileManager profileManager, SingleProgramFeatureFlagProvider singleProgramFeatureFlagProvider) {
        return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideFavoritesUseCase(panelsUseCase, favoritesStorage, profileManager, singleProgramFeatureFlagProvider));
    }
}
