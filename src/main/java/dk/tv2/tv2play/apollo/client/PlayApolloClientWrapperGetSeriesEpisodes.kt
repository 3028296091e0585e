/*
 * Maps a series episodes query response to a list of episode entities, yielding an empty list when
 * the response carries no data.
 */
package dk.tv2.tv2play.apollo.client

import com.apollographql.apollo3.api.ApolloResponse
import dk.tv2.tv2play.Play_android_mobile_series_episodesQuery.Data
import dk.tv2.tv2play.apollo.entity.entity.Entity
import dk.tv2.tv2play.apollo.mapper.entity.toViewData

internal object PlayApolloClientWrapperGetSeriesEpisodes : (ApolloResponse<Data>) -> List<Entity.Vod.Episode> {

    override fun invoke(response: ApolloResponse<Data>): List<Entity.Vod.Episode> =
        response.data?.toViewData() ?: emptyList()
}
