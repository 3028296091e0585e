/*
 * Maps a related-content query response to a list of entities, returning an empty list when the
 * response carries no data.
 */
package dk.tv2.tv2play.apollo.client

import com.apollographql.apollo3.api.ApolloResponse
import dk.tv2.tv2play.Play_android_mobile_relatedQuery.Data
import dk.tv2.tv2play.apollo.entity.entity.Entity
import dk.tv2.tv2play.apollo.mapper.entity.toViewData

internal object PlayApolloClientWrapperGetRelatedEntities : (ApolloResponse<Data>) -> List<Entity> {

    override fun invoke(response: ApolloResponse<Data>): List<Entity> =
        response.data?.toViewData() ?: emptyList()
}
