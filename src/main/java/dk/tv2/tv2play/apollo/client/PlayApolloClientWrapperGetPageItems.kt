/*
 * Maps a structures query response to a list of panels, falling back to an empty list when the
 * response carries no data.
 */
package dk.tv2.tv2play.apollo.client

import com.apollographql.apollo3.api.ApolloResponse
import dk.tv2.tv2play.Play_android_mobile_structuresQuery.Data
import dk.tv2.tv2play.apollo.entity.panel.Panel
import dk.tv2.tv2play.apollo.mapper.entity.toViewData

internal object PlayApolloClientWrapperGetPageItems : (ApolloResponse<Data>) -> List<Panel> {

    override fun invoke(response: ApolloResponse<Data>): List<Panel> =
        response.data?.toViewData() ?: emptyList()
}
