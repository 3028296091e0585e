/*
 * Builds banner panels from a banners query response in two steps: the generated data goes through
 * toViewData, and that result goes through toPanelList.
 */
package dk.tv2.tv2play.apollo.client

import com.apollographql.apollo3.api.ApolloResponse
import dk.tv2.tv2play.Play_android_mobile_bannersQuery
import dk.tv2.tv2play.apollo.entity.panel.Panel
import dk.tv2.tv2play.apollo.mapper.entity.toPanelList
import dk.tv2.tv2play.apollo.mapper.entity.toViewData

object GetBannersMapper : (ApolloResponse<*>) -> List<Panel.BannerPanel> {
    override fun invoke(response: ApolloResponse<*>): List<Panel.BannerPanel> {
        // No fallback is applied here: the possibly null data is the receiver of toViewData, so
        // that extension decides what a null response becomes.
        val data: Play_android_mobile_bannersQuery.Data? =
            response.data as Play_android_mobile_bannersQuery.Data?
        return data.toViewData().toPanelList()
    }
}
