/*
 * Maps a profiles query response to a pair holding a list of strings and a list of profiles.
 */
package dk.tv2.tv2play.apollo.client

import com.apollographql.apollo3.api.ApolloResponse
import dk.tv2.tv2play.Play_android_mobile_profilesQuery.Data
import dk.tv2.tv2play.apollo.usecase.profile.Profile
import dk.tv2.tv2play.apollo.usecase.profile.toViewData

internal object PlayApolloClientWrapperGetProfiles :
    (ApolloResponse<Data>) -> Pair<List<String>, List<Profile>> {

    /**
     * With no data both halves of the pair are empty; the explicit String type argument lets the
     * fallback pair match the declared return type.
     */
    override fun invoke(response: ApolloResponse<Data>): Pair<List<String>, List<Profile>> =
        response.data?.toViewData() ?: (emptyList<String>() to emptyList())
}
