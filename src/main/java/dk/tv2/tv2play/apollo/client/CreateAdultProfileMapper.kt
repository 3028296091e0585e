/*
 * Turns a create-adult-profile mutation response into a Profile by running the generated data
 * through toViewData, exposed as an RxJava Function.
 */
package dk.tv2.tv2play.apollo.client

import com.apollographql.apollo3.api.ApolloResponse
import dk.tv2.tv2play.Play_android_mobile_profile_create_adultMutation
import dk.tv2.tv2play.apollo.usecase.profile.Profile
import dk.tv2.tv2play.apollo.usecase.profile.toViewData

object CreateAdultProfileMapper : io.reactivex.rxjava3.functions.Function<ApolloResponse<*>, Profile> {
    override fun apply(response: ApolloResponse<*>): Profile {
        // The cast throws ClassCastException if data belongs to another operation, while null data
        // returns Profile.EMPTY instead of an error.
        val data: Play_android_mobile_profile_create_adultMutation.Data? =
        response.data as Play_android_mobile_profile_create_adultMutation.Data?
        return data?.toViewData() ?: Profile.EMPTY
    }
}
