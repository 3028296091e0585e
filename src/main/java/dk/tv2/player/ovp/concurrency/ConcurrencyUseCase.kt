/*
 * Thin layer that passes each playback concurrency request straight to ConcurrencyDataSource,
 * exposing the lock schedule as an Observable and the one-shot calls as Completables.
 */
package dk.tv2.player.ovp.concurrency

import dk.tv2.player.core.apollo.data.playback.Media

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class ConcurrencyUseCase(private val concurrencyDataSource: ConcurrencyDataSource) {

    fun startLock(concurrency: Media.Concurrency, progress: Int): Observable<Media.Concurrency> =
        concurrencyDataSource.scheduleUpdateLock(concurrency, progress)

    /**
     * ignoreElement drops the data source's unlock result so callers see only completion or error.
     */
    fun unlock(): Completable = concurrencyDataSource.unlockWithSavedLock().ignoreElement()

    fun updateLock(userAction: UserConcurrencyAction): Completable =
        concurrencyDataSource.updateLock(userAction)

    fun updateLock(userAction: UserConcurrencyAction, progress: Int): Completable =
        concurrencyDataSource.updateLock(userAction, progress)

    fun updateProgress(progress: Int): Completable =
        concurrencyDataSource.updateProgress(progress)

}
