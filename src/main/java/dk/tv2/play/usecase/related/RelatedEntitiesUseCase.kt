/*
 * Fetches up to 20 entities related to a guid from the Play API client, and falls back to a flow
 * of one empty list if creating the request flow throws.
 */
package dk.tv2.play.usecase.related

import dk.tv2.play.data.entity.Entity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class RelatedEntitiesUseCase(
    private val apolloClient: dk.tv2.play.PlayApolloClient,
) {
    fun getRelatedEntities(guid: String): Flow<List<Entity>> =
        try {
            apolloClient.getRelatedEntities(guid, MAX_ENTITIES_COUNT)
        } catch (e: Exception) {
            flowOf(emptyList())
        }

    companion object {
        private const val MAX_ENTITIES_COUNT = 20
    }
}
