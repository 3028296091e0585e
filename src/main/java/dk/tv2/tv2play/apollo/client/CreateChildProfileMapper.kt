/*
 * Turns a create-child-profile mutation response into a Profile by running the generated data
 * through toViewData, exposed as an RxJava Function.
 */
package dk.tv2.tv2play.apollo.client

import com.apollographql.apollo3.api.ApolloResponse
import dk.tv2.tv2play.Play_android_mobile_profile_create_childMutation
import dk.tv2.tv2play.apollo.usecase.profile.Profile
import dk.tv2.tv2play.apollo.usecase.profile.toViewData

object CreateChildProfileMapper : io.reactivex.rxjava3.functions.Function<ApolloResponse<*>, Profile> {
    override fun apply(response: ApolloResponse<*>): Profile {
        // The cast throws ClassCastException if data belongs to another operation, while null data
        // returns Profile.EMPTY rather than raising an error.
        val data: Play_android_mobile_profile_create_childMutation.Data? =
            response.data as Play_android_mobile_profile_create_childMutation.Data?
        return data?.toViewData() ?: Profile.EMPTY
    }
}
