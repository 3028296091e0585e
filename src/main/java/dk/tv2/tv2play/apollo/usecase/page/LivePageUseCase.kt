/*
 * Builds the live page's panel list the same way as the home page, but from path "/live". Curated
 * panels without data are dropped, and a live panel made from the first emitted broadcast list,
 * after ordering, is added.
 */
package dk.tv2.tv2play.apollo.usecase.page

import android.content.res.Resources
import dk.tv2.play.cache.PlayCachePolicy
import dk.tv2.play.data.entity.EntityList
import dk.tv2.play.data.panel.Panel
import dk.tv2.play.data.panel.StructureType
import dk.tv2.tv2play.R
import dk.tv2.tv2play.apollo.usecase.broadcast.LiveBroadcastsUseCase
import dk.tv2.tv2play.utils.extensions.hasData
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class LivePageUseCase @Inject constructor(
    private val pageUseCase: PageUseCase,
    private val liveBroadcastsUseCase: LiveBroadcastsUseCase,
    private val resources: Resources
) {

    /**
     * Here the live panel is inserted at index 0, so it comes before every curated panel. It uses
     * the STACK_PANEL layout and takes its title from a string resource. A failed page load, or a
     * broadcast stream that ends before its first emission, fails the whole Single.
     */
    fun getLivePage(cachePolicy: PlayCachePolicy = PlayCachePolicy.CURATED_PAGE_CACHE): Single<List<Panel>> {
        return pageUseCase.getPageByPath("/live", cachePolicy)
            .map { panels ->
                panels.filter { panel ->
                    panel.hasData()
                }
            }
            .map { panels ->
                panels.toMutableList() // converting to mutable list for editing below
            }
            .zipWith(liveBroadcastsUseCase.observeBroadcasts().firstOrError()) { panels, broadcasts ->
                panels.add(
                    0,
                    Panel.EntitiesPanel.LivePanel(
                        title = resources.getString(R.string.live_short_epg_title),
                        entities = EntityList(
                            liveBroadcastsUseCase.orderBroadCasts(broadcasts)
                        ),
                        structureType = StructureType.STACK_PANEL,
                        structureTitle = resources.getString(R.string.live_short_epg_title),
                        structureID = "",
                        entityListId = "",
                        personalized = false
                    )
                )
                panels
            }
    }
}
