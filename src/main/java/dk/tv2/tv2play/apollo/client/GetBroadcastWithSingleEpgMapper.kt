/*
 * Converts a single-EPG broadcast query response into a list of Entity.Broadcast values through
 * toViewData, as a callable Kotlin function object.
 */
package dk.tv2.tv2play.apollo.client

import com.apollographql.apollo3.api.ApolloResponse
import dk.tv2.tv2play.Play_android_mobile_broadcast_single_epgQuery
import dk.tv2.tv2play.apollo.entity.entity.Entity
import dk.tv2.tv2play.apollo.mapper.entity.toViewData

object GetBroadcastWithSingleEpgMapper : (ApolloResponse<*>) -> List<Entity.Broadcast> {
    override fun invoke(response: ApolloResponse<*>): List<Entity.Broadcast> {
        // Null data yields an empty list, and data of another query type fails the cast with
        // ClassCastException.
        val data: Play_android_mobile_broadcast_single_epgQuery.Data? =
            response.data as Play_android_mobile_broadcast_single_epgQuery.Data?
        return data?.toViewData() ?: emptyList()
    }
}
