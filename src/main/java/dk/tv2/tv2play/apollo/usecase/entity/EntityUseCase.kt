/*
 * Fetches an entity by guid through the Apollo client wrapper, passing only the guid and no cache
 * policy.
 */
package dk.tv2.tv2play.apollo.usecase.entity

import dk.tv2.play.client.ApolloClientWrapper
import dk.tv2.play.data.entity.Entity
import io.reactivex.rxjava3.core.Single

class EntityUseCase constructor( private val apolloClient : ApolloClientWrapper) {

    fun getEntityByGuid(guid: String) : Single<Entity> {
        return apolloClient.getEntity(guid)
    }
}
