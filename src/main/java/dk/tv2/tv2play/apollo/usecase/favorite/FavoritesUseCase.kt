/*
 * Loads the "/min-liste" page from the network, picks its favorites panel, drops programs when the
 * single-program flag is off, and stores the panel for the current profile. The other members read
 * or clear that stored state. getFavoritesPanel completes whether or not loading succeeds, so
 * callers read the outcome afterwards through getCachedFavorites, getFavorites or
 * getFavoritesCount.
 */
package dk.tv2.tv2play.apollo.usecase.favorite

import dk.tv2.play.cache.PlayCachePolicy
import dk.tv2.play.client.QueryOptions
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.panel.Panel
import dk.tv2.tv2play.apollo.usecase.page.PanelsUseCase
import dk.tv2.tv2play.featureflag.SingleProgramFeatureFlagProvider
import dk.tv2.tv2play.utils.datastore.profile.ProfileManager
import dk.tv2.tv2play.utils.storage.FavoritesStorage
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class FavoritesUseCase(
    private val panelsUseCase: PanelsUseCase,
    private val favoritesStorage: FavoritesStorage,
    private val profileManager: ProfileManager,
    private val singleProgramFeatureFlagProvider: SingleProgramFeatureFlagProvider
) {
    fun getFavoritesPanel(offset: Int = 0): Completable {
        // An entity limit of Int.MAX_VALUE asks for every favorite in one panel, while offset is
        // forwarded only as the structure entity offset.
        return panelsUseCase.getPanels(
            path = "/min-liste",
            entityLimit = Int.MAX_VALUE,
            structureEntityOffset = offset,
            queryOptions = QueryOptions.byCachePolicy(PlayCachePolicy.NETWORK_ONLY)
        )
            .map { panels ->
                panels.filterIsInstance<Panel.EntitiesPanel.FavoritesPanel>().firstOrNull()
                    ?: Panel.EntitiesPanel.FavoritesPanel.EMPTY
            }
            .map {
                if (singleProgramFeatureFlagProvider.isSingleProgramEnabled()) {
                    it
                } else {
                    // Remove all Programs in favorites if Feature Toggle is disabled.
                    it.copy(
                        entities = it.entities.copy(nodes = it.entities.nodes.filterNot { it is Entity.Vod.Program })
                    )
                }
            }
            .map { addFavoritesPanel(it) }
            .ignoreElement()
            .onErrorComplete()
    }

    private fun addFavoritesPanel(panel: Panel.EntitiesPanel.FavoritesPanel) {
        val profileId = profileManager.getCurrentProfileId()
        favoritesStorage.addFavoritesPanel(profileId, panel)
    }

    fun getCachedFavorites(): Single<Panel.EntitiesPanel.FavoritesPanel> {
        val profileId = profileManager.getCurrentProfileId()
        // Storage is read when this method is called, not on subscription, because Single.just
        // wraps an already computed value.
        return Single.just(favoritesStorage.getFavoritesPanel(profileId))
    }

    fun getFavoritesCount(): Int {
        return getFavorites().size
    }

    fun getFavorites(): List<Entity> {
        val profileId = profileManager.getCurrentProfileId()
        return favoritesStorage.getFavorites(profileId)
    }

    fun clearFavorites() {
        favoritesStorage.clear()
    }
}
