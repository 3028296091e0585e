package dk.tv2.player.ovp.concurrency

import dk.tv2.player.core.apollo.data.playback.Media
import io.reactivex.rxjava3.core.Observable

/**
 * isCached is synchronous, unlike the two Observable methods, so it can be checked before
 * subscribing.
 */
interface ConcurrencyPersistentStorage {
    /**
     * Saves concurrency data into persistent storage.
     *
     * @param concurrency The concurrency data to be saved.
     * @return An [Observable] that emits the saved [Media.Concurrency] data
     */
    fun saveConcurrencyData(concurrency: Media.Concurrency): Observable<Media.Concurrency>

    /**
     * Observable stream exposing saved record for concurrency data
     * @return An [Observable] that emits the saved [Media.Concurrency] data
     */
    fun getSavedConcurrency(): Observable<Media.Concurrency>

    /**
     * Checks if the current concurrency data is cached.
     *
     * @return `true` if the concurrency data is cached, `false` otherwise.
     */
    fun isCached(): Boolean
}
