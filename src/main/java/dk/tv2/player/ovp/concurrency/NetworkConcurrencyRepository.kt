/*
 * Turns a lock's guid, token and progress into a LockBody and sends it to the lock's own URL
 * through ConcurrencyApi. updateLock sends an UPDATE body with an optional user action, while
 * unlockLock sends UNLOCK and always tags it with EXIT. Neither method validates the lock data.
 */
package dk.tv2.player.ovp.concurrency

import dk.tv2.player.core.apollo.data.playback.Media

import io.reactivex.rxjava3.core.Completable

class NetworkConcurrencyRepository(private val concurrencyApi: ConcurrencyApi) {

    fun updateLock(concurrency: Media.Concurrency, progress: Int, action: UserConcurrencyAction? = null): Completable {
        // A null action leaves userAction null, as the periodic ticks in
        // DefaultConcurrencyDataSource send it.
        val body = LockBody(concurrency.body.guid, concurrency.body.token, UPDATE_CONCURRENCY_BODY, progress, action?.value)
        return concurrencyApi.manageLock(concurrency.url, body)
    }

    fun unlockLock(concurrency: Media.Concurrency, progress: Int): Completable {
        val body = LockBody(concurrency.body.guid, concurrency.body.token, UNLOCK_CONCURRENCY_BODY, progress, UserConcurrencyAction.EXIT.value)
        return concurrencyApi.manageLock(concurrency.url, body)
    }

    companion object {
        private const val UPDATE_CONCURRENCY_BODY = "UPDATE"
        private const val UNLOCK_CONCURRENCY_BODY = "UNLOCK"
    }
}
