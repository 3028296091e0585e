/*
 * Fetches an entity by guid through the Apollo client wrapper, and lets the caller pick the cache
 * policy.
 */
package dk.tv2.tv2play.apollo.usecase.entity

import dk.tv2.play.cache.PlayCachePolicy
import dk.tv2.play.client.ApolloClientWrapper
import dk.tv2.play.data.entity.Entity
import io.reactivex.rxjava3.core.Single

class EntityExtendedUseCase constructor( private val apolloClient : ApolloClientWrapper) {

    /**
     * Callers that leave out the policy get NORMAL_CACHE.
     */
    fun getEntityByGuid(guid: String,
                        cachePolicy: PlayCachePolicy
                        = PlayCachePolicy.NORMAL_CACHE) : Single<Entity> {
        return apolloClient.getEntity(guid, cachePolicy)
    }
}
