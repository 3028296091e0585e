/*
 * Provides one lookup that passes an entity guid and cache policy straight to the Apollo client
 * and returns its flow as is.
 */
package dk.tv2.play.usecase.entity

import dk.tv2.play.PlayApolloClient
import dk.tv2.play.cache.PlayCachePolicy
import dk.tv2.play.data.entity.Entity
import kotlinx.coroutines.flow.Flow

class EntityExtendedUseCase(private val apolloClient: PlayApolloClient) {

    fun getEntityByGuid(
        guid: String,
        cachePolicy: PlayCachePolicy = PlayCachePolicy.NORMAL_CACHE
    ): Flow<Entity> {
        return apolloClient.getEntity(guid, cachePolicy)
    }
}
