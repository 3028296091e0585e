/*
 * Fetches a single panel structure by id, with up to twelve entities from the given offset, and
 * turns any error into Panel.EMPTY.
 */
package dk.tv2.tv2play.apollo.usecase.page

import dk.tv2.play.cache.PlayCachePolicy
import dk.tv2.play.client.ApolloClientWrapper
import dk.tv2.play.client.QueryOptions
import dk.tv2.play.data.panel.Panel
import io.reactivex.rxjava3.core.Single

class PanelUseCase(private val apolloClient: ApolloClientWrapper) {

    companion object {
        private const val DEFAULT_PAGE_ENTITY_LIMIT = 12
    }

    fun getPanelForId(
        id: String,
        cachePolicy: PlayCachePolicy,
        offset: Int = 0
    ): Single<Panel> {
        return apolloClient.getStructure(
            id,
            QueryOptions.byCachePolicy(cachePolicy),
            offset,
            DEFAULT_PAGE_ENTITY_LIMIT
        ).onErrorReturn { Panel.EMPTY }
    }
}
