/*
 * Converts a next-episode query response into an Entity.Vod.Episode through toViewData, as a
 * callable Kotlin function object.
 */
package dk.tv2.tv2play.apollo.client

import com.apollographql.apollo3.api.ApolloResponse
import dk.tv2.tv2play.Play_android_mobile_nextQuery
import dk.tv2.tv2play.apollo.entity.entity.Entity
import dk.tv2.tv2play.apollo.mapper.entity.toViewData

object GetNextEpisodeMapper : (ApolloResponse<*>) -> Entity.Vod.Episode {
    override fun invoke(response: ApolloResponse<*>): Entity.Vod.Episode {
        // Null data returns Entity.Vod.Episode.EMPTY, so callers always get an episode object and
        // never a null.
        val data: Play_android_mobile_nextQuery.Data? =
            response.data as Play_android_mobile_nextQuery.Data?
        return data?.toViewData() ?: Entity.Vod.Episode.EMPTY
    }
}
