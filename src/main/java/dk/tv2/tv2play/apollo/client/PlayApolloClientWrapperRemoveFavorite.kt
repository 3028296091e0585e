/*
 * Reads the favorite field of a favorite-remove mutation response as a Boolean, giving false when
 * the response carries no data.
 */
package dk.tv2.tv2play.apollo.client

import com.apollographql.apollo3.api.ApolloResponse
import dk.tv2.tv2play.Play_android_mobile_favorite_removeMutation.Data
import io.reactivex.rxjava3.functions.Function

internal object PlayApolloClientWrapperRemoveFavorite : Function<ApolloResponse<Data>, Boolean> {

    override fun apply(response: ApolloResponse<Data>): Boolean =
        response.data?.favorite ?: false
}
