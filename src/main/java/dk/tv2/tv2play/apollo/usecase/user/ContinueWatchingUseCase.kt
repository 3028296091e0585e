/*
 * Replaces the continue-watching panel in a page's panel list. When storage allows an update, it
 * fetches a fresh panel from the network and blocks further updates. Otherwise it reuses the
 * stored panel. Any failure returns the original list.
 */
package dk.tv2.tv2play.apollo.usecase.user

import dk.tv2.play.cache.PlayCachePolicy
import dk.tv2.play.data.panel.Panel
import dk.tv2.tv2play.apollo.usecase.page.PanelUseCase
import dk.tv2.tv2play.utils.extensions.set
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class ContinueWatchingUseCase(
    private val panelUseCase: PanelUseCase,
    private val continueWatchingStorage: ContinueWatchingStorage
) {
    fun loadContinueWatching(panels: List<Panel>): Single<List<Panel>> {
        // singleOrError needs exactly one continue-watching panel, so zero or several panels give
        // an error. onErrorReturnItem turns that error, and any fetch error, into the unchanged
        // input list.
        return Observable.fromIterable(panels.mapNotNull { it as? Panel.EntitiesPanel.ContinueWatchingPanel })
            .flatMapSingle { panel ->
                if (continueWatchingStorage.allowed(panel.structureID)) {
                    fetchNewContinueWatchingStructure(panel, panels)
                } else {
                    Single.just(insertContinueWatchingStructure(panels, continueWatchingStorage.getContinuePanel(panel)))
                }
            }
            .singleOrError()
            .onErrorReturnItem(panels)
    }

    /**
     * The fetched panel is stored as BLOCKED, so later loads reuse it until allowUpdates is
     * called.
     */
    private fun fetchNewContinueWatchingStructure(panel: Panel.EntitiesPanel.ContinueWatchingPanel, panels: List<Panel>): Single<List<Panel>> {
        return panelUseCase.getPanelForId(panel.structureID, PlayCachePolicy.NETWORK_ONLY)
            .map { continuePanel ->
                continueWatchingStorage.block(continuePanel)
                insertContinueWatchingStructure(panels, continuePanel)
            }
    }

    private fun insertContinueWatchingStructure(panels: List<Panel>, continuePanel: Panel): List<Panel> {
        // Matches by structure id, so the new panel takes the slot of the old one.
        return panels.indexOfFirst { it.structureID == continuePanel.structureID }
            .let { panels.set(index = it, continuePanel) }
    }
}
