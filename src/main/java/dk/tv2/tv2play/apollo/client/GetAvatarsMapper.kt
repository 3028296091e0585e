/*
 * Maps an avatars query response to a list of avatar categories through toViewData, implemented as
 * a Kotlin function type so the object can be called directly.
 */
package dk.tv2.tv2play.apollo.client

import com.apollographql.apollo3.api.ApolloResponse
import dk.tv2.tv2play.Play_android_mobile_avatarsQuery
import dk.tv2.tv2play.apollo.usecase.profile.AvatarCategory
import dk.tv2.tv2play.apollo.usecase.profile.toViewData

object GetAvatarsMapper : (ApolloResponse<*>) -> List<AvatarCategory> {
    override fun invoke(response: ApolloResponse<*>): List<AvatarCategory> {
        // Null data yields an empty list, while data from a different query fails the cast with
        // ClassCastException.
        val data: Play_android_mobile_avatarsQuery.Data? =
            response.data as Play_android_mobile_avatarsQuery.Data?
        return data?.toViewData() ?: emptyList()
    }
}
