/*
 * Maps a structure query response to a single panel; a response without data yields Panel.EMPTY
 * instead of null, so callers always receive a panel.
 */
package dk.tv2.tv2play.apollo.client

import com.apollographql.apollo3.api.ApolloResponse
import dk.tv2.tv2play.Play_android_mobile_structureQuery.Data
import dk.tv2.tv2play.apollo.entity.panel.Panel
import dk.tv2.tv2play.apollo.mapper.entity.toViewData

internal object PlayApolloClientWrapperGetStructure : (ApolloResponse<Data>) -> Panel {

    override fun invoke(response: ApolloResponse<Data>): Panel =
        response.data?.toViewData() ?: Panel.EMPTY
}
