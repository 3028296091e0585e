/*
 * Fetches at most twenty entities related to a guid through the client wrapper.
 */
package dk.tv2.tv2play.apollo.usecase.related

import dk.tv2.play.client.ApolloClientWrapper
import dk.tv2.play.data.entity.Entity
import io.reactivex.rxjava3.core.Single

class RelatedEntitiesUseCase(
    private val apolloClient: ApolloClientWrapper
) {

    fun getRelatedEntities(guid: String): Single<List<Entity>> =
        apolloClient.getRelatedEntities(guid, MAX_ENTITIES_COUNT)
            .onErrorReturn { listOf() }

    companion object {
        private const val MAX_ENTITIES_COUNT = 20
    }
}
