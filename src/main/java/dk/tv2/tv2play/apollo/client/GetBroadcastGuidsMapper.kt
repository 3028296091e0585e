/*
 * Maps a broadcast GUIDs query response to a list of GUID strings through toViewData, as a
 * callable Kotlin function object.
 */
package dk.tv2.tv2play.apollo.client

import com.apollographql.apollo3.api.ApolloResponse
import dk.tv2.tv2play.Play_android_mobile_broadcast_guidsQuery
import dk.tv2.tv2play.apollo.mapper.entity.toViewData

object GetBroadcastGuidsMapper : (ApolloResponse<*>) -> List<String> {
    override fun invoke(response: ApolloResponse<*>): List<String> {
        // Null data yields an empty list, and data from another operation fails the cast with
        // ClassCastException.
        val data: Play_android_mobile_broadcast_guidsQuery.Data? =
            response.data as Play_android_mobile_broadcast_guidsQuery.Data?
        return data?.toViewData() ?: emptyList()
    }
}
