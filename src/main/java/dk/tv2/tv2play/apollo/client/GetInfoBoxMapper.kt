/*
 * Maps an info box query response to an InfoBox through toViewData, exposed as an RxJava Function.
 */
package dk.tv2.tv2play.apollo.client

import com.apollographql.apollo3.api.ApolloResponse
import dk.tv2.tv2play.Play_android_mobile_infoBoxQuery
import dk.tv2.tv2play.apollo.entity.infobox.InfoBox
import dk.tv2.tv2play.apollo.mapper.infobox.toViewData

object GetInfoBoxMapper : io.reactivex.rxjava3.functions.Function<ApolloResponse<*>, InfoBox> {
    override fun apply(response: ApolloResponse<*>): InfoBox {
        // The type of data comes only from the cast, and null data returns InfoBox.EMPTY instead
        // of failing.
        val data = response.data as Play_android_mobile_infoBoxQuery.Data?
        return data?.toViewData() ?: InfoBox.EMPTY
    }
}
