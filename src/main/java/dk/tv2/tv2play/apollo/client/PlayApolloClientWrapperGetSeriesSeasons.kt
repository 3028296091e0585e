/*
 * Maps a series season query response to a list of seasons, yielding an empty list when the
 * response carries no data.
 */
package dk.tv2.tv2play.apollo.client

import com.apollographql.apollo3.api.ApolloResponse
import dk.tv2.tv2play.Play_android_mobile_series_seasonQuery.Data
import dk.tv2.tv2play.apollo.entity.entity.Season
import dk.tv2.tv2play.apollo.mapper.entity.toViewData

internal object PlayApolloClientWrapperGetSeriesSeasons : (ApolloResponse<Data>) -> List<Season> {

    override fun invoke(response: ApolloResponse<Data>): List<Season> =
        response.data?.toViewData() ?: emptyList()
}
