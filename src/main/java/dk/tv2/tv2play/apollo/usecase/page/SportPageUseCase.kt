/*
 * Loads the page at "/sport" through the shared page chain and keeps only panels that have data.
 */
package dk.tv2.tv2play.apollo.usecase.page

import dk.tv2.play.data.panel.Panel
import dk.tv2.tv2play.utils.extensions.hasData
import io.reactivex.rxjava3.core.Single

class SportPageUseCase(
    private val pageUseCase: PageUseCase
) {
    fun getSportPage(): Single<List<Panel>> {
        return pageUseCase.getPageByPath(path = "/sport")
            .map { page ->
                page.filter { it.hasData() }
            }
    }
}
