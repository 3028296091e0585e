/*
 * Fetches the page for a path through PageUseCase and emits only its focus deck panels that have
 * data, in page order, which may be an empty list.
 */
package dk.tv2.tv2play.apollo.usecase.page

import dk.tv2.play.data.panel.Panel
import dk.tv2.play.data.panel.Panel.EntitiesPanel
import dk.tv2.play.data.panel.Panel.EntitiesPanel.FocusDeckPanel
import dk.tv2.tv2play.utils.extensions.hasData
import io.reactivex.rxjava3.core.Single

class FocusPageUseCase(private val pageUseCase: PageUseCase) {
    fun getFocusPage(path: String): Single<List<FocusDeckPanel>> {
        return pageUseCase.getPageByPath(path = path)
            .map { it.filter(Panel::hasData) }
            .map { panels -> panels.filterIsInstance<EntitiesPanel.FocusDeckPanel>() }
    }
}
