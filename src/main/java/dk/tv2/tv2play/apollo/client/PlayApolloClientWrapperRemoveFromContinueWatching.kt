/*
 * Reads the continue-watching removal result from a mutation response as a Boolean for an RxJava
 * map step, giving false when no data arrives.
 */
package dk.tv2.tv2play.apollo.client

import com.apollographql.apollo3.api.ApolloResponse
import dk.tv2.tv2play.Play_android_mobile_continue_watching_removeMutation.Data
import io.reactivex.rxjava3.functions.Function

internal object PlayApolloClientWrapperRemoveFromContinueWatching : Function<ApolloResponse<Data>, Boolean> {

    override fun apply(response: ApolloResponse<Data>): Boolean =
        response.data?.removeEntryFromContinueWatching ?: false
}
