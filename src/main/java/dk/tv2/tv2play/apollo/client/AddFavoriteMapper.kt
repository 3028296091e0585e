/*
 * Reads the favorite flag from a favorite-add mutation response as an RxJava Function, so it can
 * be passed wherever a Function is expected.
 */
package dk.tv2.tv2play.apollo.client

import com.apollographql.apollo3.api.ApolloResponse
import dk.tv2.tv2play.Play_android_mobile_favorite_addMutation

object AddFavoriteMapper : io.reactivex.rxjava3.functions.Function<ApolloResponse<*>, Boolean> {
    override fun apply(response: ApolloResponse<*>): Boolean {
        // A null data or a null favorite field both end as false, so callers see no difference
        // between those cases.
        val data: Play_android_mobile_favorite_addMutation.Data? =
            response.data as Play_android_mobile_favorite_addMutation.Data?
        return data?.favorite ?: false
    }
}
