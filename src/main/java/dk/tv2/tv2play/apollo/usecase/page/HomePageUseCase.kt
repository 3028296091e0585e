/*
 * Builds the home screen's panel list. It loads the page at path "/", drops every panel whose
 * hasData() is false, then pairs the result with the first broadcast list emitted by
 * LiveBroadcastsUseCase and appends a live panel built from those broadcasts after ordering them.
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

class HomePageUseCase(
    private val pageUseCase: PageUseCase,
    private val liveBroadcastsUseCase: LiveBroadcastsUseCase,
    private val resources: Resources
) {

    /**
     * The live panel always comes last, after every curated panel. If the page load fails, or the
     * broadcast stream errors or ends before emitting, firstOrError makes the returned Single fail
     * and no panels are delivered.
     */
    fun getHomePage(cachePolicy: PlayCachePolicy = PlayCachePolicy.CURATED_PAGE_CACHE): Single<List<Panel>> {
        return pageUseCase.getPageByPath("/", cachePolicy)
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
                    Panel.EntitiesPanel.LivePanel(
                        title = "",
                        entities = EntityList(
                            liveBroadcastsUseCase.orderBroadCasts(broadcasts)
                        ),
                        structureType = StructureType.SLIDE_PANEL,
                        structureTitle = resources.getString(R.string.live_fragment_title),
                        structureID = "livePanelId",
                        entityListId = "",
                        personalized = false
                    )
                )
                panels
            }
    }
}
