/*
 * Converts a page info query response into a Page through toViewData, as a callable Kotlin
 * function object.
 */
package dk.tv2.tv2play.apollo.client

import com.apollographql.apollo3.api.ApolloResponse
import dk.tv2.tv2play.Play_android_mobile_page_infoQuery
import dk.tv2.tv2play.apollo.entity.page.Page
import dk.tv2.tv2play.apollo.mapper.entity.toViewData

object GetPageInfoMapper : (ApolloResponse<*>) -> Page {
    override fun invoke(response: ApolloResponse<*>): Page {
        // Null data returns Page.EMPTY, and data from a different operation fails the cast with
        // ClassCastException.
        val data: Play_android_mobile_page_infoQuery.Data? =
            response.data as Play_android_mobile_page_infoQuery.Data?
        return data?.toViewData() ?: Page.EMPTY
    }
}
