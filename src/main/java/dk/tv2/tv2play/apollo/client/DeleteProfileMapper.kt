/*
 * Pulls the Int closeProfile value out of a profile-delete mutation response, exposed as an RxJava
 * Function.
 */
package dk.tv2.tv2play.apollo.client

import com.apollographql.apollo3.api.ApolloResponse
import dk.tv2.tv2play.Play_android_mobile_profile_deleteMutation

object DeleteProfileMapper : io.reactivex.rxjava3.functions.Function<ApolloResponse<*>, Int> {
    override fun apply(response: ApolloResponse<*>): Int {
        // Null data or a null closeProfile both give 0, so a missing value reads as 0.
        val data: Play_android_mobile_profile_deleteMutation.Data? =
            response.data as Play_android_mobile_profile_deleteMutation.Data?
        return data?.closeProfile ?: 0
    }
}
