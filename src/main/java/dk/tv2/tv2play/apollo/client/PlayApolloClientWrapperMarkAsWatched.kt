/*
 * Reads the mark-as-watched mutation result as a Boolean for an RxJava map step, giving false when
 * the response carries no data.
 */
package dk.tv2.tv2play.apollo.client

import com.apollographql.apollo3.api.ApolloResponse
import dk.tv2.tv2play.Play_android_mobile_mark_as_watchedMutation.Data
import io.reactivex.rxjava3.functions.Function

internal object PlayApolloClientWrapperMarkAsWatched : Function<ApolloResponse<Data>, Boolean> {

    override fun apply(response: ApolloResponse<Data>): Boolean =
        response.data?.markAsWatched ?: false
}
