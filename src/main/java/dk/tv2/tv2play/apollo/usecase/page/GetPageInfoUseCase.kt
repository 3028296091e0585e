/*
 * Passes a path straight to the Apollo client wrapper and returns its page info Single unchanged.
 */
package dk.tv2.tv2play.apollo.usecase.page

import dk.tv2.play.client.ApolloClientWrapper
import dk.tv2.play.data.page.Page
import io.reactivex.rxjava3.core.Single

class GetPageInfoUseCase(
    private val apolloClient: ApolloClientWrapper
) {
    fun getPageInfo(path: String): Single<Page> {
        return apolloClient.getPageInfo(path)
    }
}
