/*
 * Fetches banner panels for a path and turns any fetch error into an empty list.
 */
package dk.tv2.tv2play.apollo.usecase.banners

import dk.tv2.play.client.ApolloClientWrapper
import dk.tv2.play.data.panel.Panel
import io.reactivex.rxjava3.core.Single

class BannersUseCase(
    private val apolloClient: ApolloClientWrapper
) {

    fun getBannerPanels(path: String): Single<List<Panel.BannerPanel>> {
        return apolloClient
            .getBanners(path)
            .onErrorReturn { emptyList() }
    }
}
