/*
 * Removes a video from continue watching through the Apollo client, returning that call's boolean
 * Single as is.
 */
package dk.tv2.tv2play.ui.home.options

import dk.tv2.play.client.ApolloClientWrapper
import io.reactivex.rxjava3.core.Single

class RemoveFromContinueWatchingUseCase(
    private val apolloClient: ApolloClientWrapper
) {

    fun remove(guid: String): Single<Boolean> {
        return apolloClient.removeFromContinueWatching(guid)
    }
}
