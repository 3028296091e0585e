package dk.tv2.tv2play.apollo.client

import com.apollographql.apollo3.api.ApolloResponse
import dk.tv2.tv2play.Play_android_mobile_page_infoQuery
import dk.tv2.tv2play.apollo.entity.page.Page
import dk.tv2.tv2play.apollo.mapper.entity.toViewData

/**
 * Null data yields Page.EMPTY, while data of a mismatched query type throws ClassCastException at
 * the cast.
 */
object GetPageInfoMapper : (ApolloResponse<*>) -> Page {
    override fun invoke(data: ApolloResponse<*>): Page {
        val data1: Play_android_mobile_page_infoQuery.Data? =
            data.data as Play_android_mobile_page_infoQuery.Data?
        return data1?.toViewData() ?: Page.EMPTY
    }
}
