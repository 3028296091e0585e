/*
 * Fetches the panels of a page path. By default it asks for up to fifty structures of thirteen
 * entities each, starting at entity offset zero.
 */
package dk.tv2.tv2play.apollo.usecase.page

import dk.tv2.play.client.ApolloClientWrapper
import dk.tv2.play.client.QueryOptions
import dk.tv2.play.data.panel.Panel
import io.reactivex.rxjava3.core.Single

class PanelsUseCase(private val apolloClient: ApolloClientWrapper) {

    companion object {
        private const val DEFAULT_ENTITY_LIMIT = 13
        private const val DEFAULT_STRUCTURE_LIMIT = 50
    }

    fun getPanels(
        path: String,
        structureLimit: Int = DEFAULT_STRUCTURE_LIMIT,
        entityLimit: Int = DEFAULT_ENTITY_LIMIT,
        structureEntityOffset: Int = 0,
        queryOptions: QueryOptions = QueryOptions.default()
    ): Single<List<Panel>> {
        // Any error becomes an empty list, so callers that chain on this Single go on with no
        // panels rather than failing.
        return apolloClient.getPageItems(
            path,
            queryOptions,
            entityLimit,
            structureLimit,
            structureEntityOffset
        ).onErrorReturn { listOf() }
    }
}
