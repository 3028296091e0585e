/*
 * Extracts a stop time from a pop-up channel stop query response, as an RxJava Function for use in
 * a map step.
 */
package dk.tv2.tv2play.apollo.client

import com.apollographql.apollo3.api.ApolloResponse
import dk.tv2.tv2play.Play_android_mobile_pop_up_channel_stopQuery.Data
import dk.tv2.tv2play.apollo.mapper.entity.toStopTime
import io.reactivex.rxjava3.functions.Function

internal object PlayApolloClientWrapperGetPopUpChannelStopTime : Function<ApolloResponse<Data>, Long> {

    /**
     * A response without data yields 0L, so callers receive that value rather than an error.
     */
    override fun apply(response: ApolloResponse<Data>): Long =
        response.data?.toStopTime() ?: 0L
}
