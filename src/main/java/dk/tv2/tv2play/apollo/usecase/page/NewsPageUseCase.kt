/*
 * Loads the page at path "/nyheder" without passing a cache policy and keeps only the panels whose
 * hasData() is true.
 */
package dk.tv2.tv2play.apollo.usecase.page

import dk.tv2.play.data.panel.Panel
import dk.tv2.tv2play.utils.extensions.hasData
import io.reactivex.rxjava3.core.Single

class NewsPageUseCase(private val pageUseCase: PageUseCase) {
    fun getNewsPage(): Single<List<Panel>> {
        return pageUseCase.getPageByPath("/nyheder")
            .map { panels -> panels.filter { it.hasData() } }
    }
}
