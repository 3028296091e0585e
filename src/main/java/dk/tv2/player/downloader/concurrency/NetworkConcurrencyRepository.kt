/*
 * Turns a media concurrency descriptor into an unlock request. It copies the descriptor's guid and
 * token into the body and posts it to the descriptor's own URL.
 */
package dk.tv2.player.downloader.concurrency

import dk.tv2.player.core.apollo.data.playback.Media
import io.reactivex.rxjava3.core.Completable

class NetworkConcurrencyRepository(private val concurrencyApi: ConcurrencyApi) {

    fun unlockLock(concurrency: Media.Concurrency, progress: Int): Completable {
        val body = LockBody(
            guid = concurrency.body.guid,
            token = concurrency.body.token,
            concurrencyAction = UNLOCK_CONCURRENCY_BODY,
            progress = progress,
            userAction = "EXIT"
        )
        return concurrencyApi.manageLock(concurrency.url, body)
    }

    companion object {
        private const val UNLOCK_CONCURRENCY_BODY = "UNLOCK"
    }
}
