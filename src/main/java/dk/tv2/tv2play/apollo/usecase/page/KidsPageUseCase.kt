/*
 * Returns the kids page from PageUseCase with every panel whose hasData() is false removed,
 * keeping the original order.
 */
package dk.tv2.tv2play.apollo.usecase.page

import dk.tv2.play.data.panel.Panel
import dk.tv2.tv2play.utils.extensions.hasData
import io.reactivex.rxjava3.core.Single

class KidsPageUseCase(private val pageUseCase: PageUseCase) {
    fun getKidsPage(): Single<List<Panel>> {
        return pageUseCase.getKidsPage().map { panels -> panels.filter { it.hasData() } }
    }
}
