/*
 * Converts a single-broadcast query response into an Entity.Broadcast through toViewData, as a
 * callable Kotlin function object.
 */
package dk.tv2.tv2play.apollo.client

import com.apollographql.apollo3.api.ApolloResponse
import dk.tv2.tv2play.Play_android_mobile_broadcastQuery
import dk.tv2.tv2play.apollo.entity.entity.Entity
import dk.tv2.tv2play.apollo.mapper.entity.toViewData

object GetBroadcastMapper : (ApolloResponse<*>) -> Entity.Broadcast {
    override fun invoke(response: ApolloResponse<*>): Entity.Broadcast {
        // Null data returns Entity.Broadcast.EMPTY, so callers get a placeholder object and never
        // a null.
        val data: Play_android_mobile_broadcastQuery.Data? =
            response.data as Play_android_mobile_broadcastQuery.Data?
        return data?.toViewData() ?: Entity.Broadcast.EMPTY

    }
}
