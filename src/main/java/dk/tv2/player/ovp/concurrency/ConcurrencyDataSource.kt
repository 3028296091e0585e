/*
 * Declares the operations on a concurrency lock: updating it for a user action, with or without
 * progress, and reporting progress. It also covers scheduling updates that emit Media.Concurrency
 * and unlocking either a given lock or the saved one.
 */
package dk.tv2.player.ovp.concurrency

import dk.tv2.player.core.apollo.data.playback.Media
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface ConcurrencyDataSource {
    fun updateLock(userAction: UserConcurrencyAction): Completable

    fun updateLock(userAction: UserConcurrencyAction, progress: Int): Completable

    fun updateProgress(progress: Int): Completable

    fun scheduleUpdateLock(
        concurrency: Media.Concurrency,
        progress: Int
    ): Observable<Media.Concurrency>

    fun unlockLock(concurrency: Media.Concurrency): Completable

    fun unlockWithSavedLock(): Single<Boolean>
}
