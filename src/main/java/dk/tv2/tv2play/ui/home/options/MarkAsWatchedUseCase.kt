/*
 * Thin wrapper that marks a video as watched through the Apollo client, passing on its boolean
 * Single unchanged.
 */
package dk.tv2.tv2play.ui.home.options

import dk.tv2.play.client.ApolloClientWrapper
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class MarkAsWatchedUseCase @Inject constructor(
    private val apolloClient: ApolloClientWrapper
) {

    fun markAsWatched(guid: String): Single<Boolean> {
        return apolloClient.markAsWatched(guid)
    }
}
