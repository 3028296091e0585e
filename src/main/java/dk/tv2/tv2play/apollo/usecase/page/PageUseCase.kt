/*
 * Assembles the panels of a page as an Rx Single. Panels for a path flow through continue-watching
 * loading, then cached favorites, then banner insertion, and only then are panels without data
 * dropped and entity nodes converted. Banners are therefore placed against the unfiltered list.
 * The kids page runs the same chain without the favorites step and fetches from the network by
 * default.
 */
package dk.tv2.tv2play.apollo.usecase.page

import dk.tv2.play.cache.PlayCachePolicy
import dk.tv2.play.client.QueryOptions
import dk.tv2.play.data.panel.Panel
import dk.tv2.tv2play.apollo.converter.WholeDayEntityConverter
import dk.tv2.tv2play.apollo.usecase.banners.BannersUseCase
import dk.tv2.tv2play.apollo.usecase.favorite.FavoritesUseCase
import dk.tv2.tv2play.apollo.usecase.user.ContinueWatchingUseCase
import dk.tv2.tv2play.utils.extensions.hasData
import io.reactivex.rxjava3.core.Single
import kotlin.math.min

class PageUseCase(
    private val panelsUseCase: PanelsUseCase,
    private val bannersUseCase: BannersUseCase,
    private val favoritesUseCase: FavoritesUseCase,
    private val continueWatchingUseCase: ContinueWatchingUseCase,
    private val converter: WholeDayEntityConverter
) {
    fun getPageByPath(
        path: String,
        cachePolicy: PlayCachePolicy = PlayCachePolicy.NORMAL_CACHE
    ): Single<List<Panel>> {
        // The cache policy is turned into query options for the panel fetch, and each later step
        // replaces the whole list it receives.
        return panelsUseCase.getPanels(
            path,
            queryOptions = QueryOptions.byCachePolicy(cachePolicy)
        )
            .flatMap { continueWatchingUseCase.loadContinueWatching(it) }
            .flatMap { loadFavorites(it) }
            .flatMap { loadBanners(path, it) }
            .map { it.filter { panel -> panel.hasData() }.map { panel -> convert(panel) } }
    }

    /**
     * Only episode, live and hero panels have their entity nodes passed through the converter, and
     * copy keeps their other fields. Every other panel type is returned unchanged.
     */
    private fun convert(panel: Panel): Panel {
        return when (panel) {
            is Panel.EntitiesPanel.EpisodePanel -> {
                panel.copy(entities = panel.entities.copy(panel.entities.nodes.map {
                    converter.convert(
                        it
                    )
                }))
            }
            is Panel.EntitiesPanel.LivePanel -> {
                panel.copy(entities = panel.entities.copy(panel.entities.nodes.map {
                    converter.convert(
                        it
                    )
                }))
            }
            is Panel.EntitiesPanel.HeroPanel -> {
                panel.copy(entities = panel.entities.copy(panel.entities.nodes.map {
                    converter.convert(
                        it
                    )
                }))
            }
            else -> panel
        }
    }

    /**
     * Banners without data are dropped, then inserted by ascending position, so each insertion
     * sees the size left by the previous one.
     */
    private fun loadBanners(path: String, panels: List<Panel>): Single<List<Panel>> {
        return bannersUseCase.getBannerPanels(path)
            .map { it.filter { banner -> banner.hasData() } }
            .map {
                panels.toMutableList().apply {
                    // Index is position − 1, capped at size − 1 and at least 0. With 5 panels,
                    // position 3 lands at index 2; position 10 lands at index 4, before the last
                    // panel rather than after it; position 0 gives index 0. With no panels the
                    // index is 0.
                    it.sortedBy { panel -> panel.bannerData.position }.forEach { banner ->
                        add(
                            min(
                                banner.bannerData.position - 1,
                                size - 1
                            ).coerceAtLeast(0), banner
                        )
                    }
                }.toList()
            }
    }

    /**
     * Every FavoritesPanel in the list is replaced by the same cached favorites panel, and other
     * panels keep their order.
     */
    private fun loadFavorites(panels: List<Panel>): Single<List<Panel>> {
        return favoritesUseCase.getCachedFavorites().map { favorites ->
            panels.map { panel ->
                if (panel is Panel.EntitiesPanel.FavoritesPanel) {
                    favorites
                } else {
                    panel
                }
            }
        }
    }

    fun getKidsPage(
        path: String = "/boern",
        cachePolicy: PlayCachePolicy = PlayCachePolicy.NETWORK_ONLY
    ): Single<List<Panel>> {
        return panelsUseCase.getPanels(
            path,
            queryOptions = QueryOptions.byCachePolicy(cachePolicy)
        )
            .flatMap { continueWatchingUseCase.loadContinueWatching(it) }
            .flatMap { loadBanners(path, it) }
            .map { it.filter { panel -> panel.hasData() }.map { panel -> convert(panel) } }
    }
}
