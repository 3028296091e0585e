/*
 * Converts an entity query response into an Entity through toViewData, as a callable Kotlin
 * function object.
 */
package dk.tv2.tv2play.apollo.client

import com.apollographql.apollo3.api.ApolloResponse
import dk.tv2.tv2play.Play_android_mobile_entityQuery
import dk.tv2.tv2play.apollo.entity.entity.Entity
import dk.tv2.tv2play.apollo.mapper.entity.toViewData

object GetEntityMapper : (ApolloResponse<*>) -> Entity {
    override fun invoke(response: ApolloResponse<*>): Entity {
        // The fallback for null data is always Entity.Vod.Episode.EMPTY, whatever kind of entity
        // was asked for.
        val data: Play_android_mobile_entityQuery.Data? =
            response.data as Play_android_mobile_entityQuery.Data?
        return data?.toViewData() ?: Entity.Vod.Episode.EMPTY
    }
}
