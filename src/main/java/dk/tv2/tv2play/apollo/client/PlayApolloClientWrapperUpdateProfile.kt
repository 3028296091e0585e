/*
 * Maps a profile update mutation response to a Profile for an RxJava map step, substituting
 * Profile.EMPTY when there is no data, because RxJava streams cannot emit null.
 */
package dk.tv2.tv2play.apollo.client

import com.apollographql.apollo3.api.ApolloResponse
import dk.tv2.tv2play.Play_android_mobile_profile_updateMutation.Data
import dk.tv2.tv2play.apollo.usecase.profile.Profile
import dk.tv2.tv2play.apollo.usecase.profile.toViewData
import io.reactivex.rxjava3.functions.Function

internal object PlayApolloClientWrapperUpdateProfile : Function<ApolloResponse<Data>, Profile> {

    override fun apply(response: ApolloResponse<Data>): Profile =
        response.data?.toViewData() ?: Profile.EMPTY
}
