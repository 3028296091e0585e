/*
 * Maps a teaser search query response to entities of one teaser type, fixed when the instance is
 * built.
 */
package dk.tv2.tv2play.apollo.client

import com.apollographql.apollo3.api.ApolloResponse
import dk.tv2.tv2play.Play_android_mobile_page_teaser_searchQuery.Data
import dk.tv2.tv2play.apollo.entity.entity.Entity
import dk.tv2.tv2play.apollo.entity.entity.TeaserEntityType
import dk.tv2.tv2play.apollo.mapper.entity.toViewData

internal class PlayApolloClientWrapperGetPageTeaserSearch(
    private val type: TeaserEntityType
) : (ApolloResponse<Data>) -> List<Entity> {

    /**
     * The stored type is passed to the mapper on each call, and a response without data yields an
     * empty list rather than an error.
     */
    override fun invoke(response: ApolloResponse<Data>): List<Entity> =
        response.data?.toViewData(type) ?: emptyList()
}
