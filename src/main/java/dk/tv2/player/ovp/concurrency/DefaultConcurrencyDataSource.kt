/*
 * Keeps a playback concurrency lock alive and releases it. scheduleUpdateLock sends a START update
 * and saves the lock to storage, then sends a periodic update on every tick of an interval. The
 * progress and concurrency fields are shared state: the periodic ticks and both updateLock
 * overloads read them, and updateLock fails with InvalidLockDataPassedException until
 * scheduleUpdateLock has stored a lock. unlockWithSavedLock releases a lock persisted by an
 * earlier session.
 */
package dk.tv2.player.ovp.concurrency

import dk.tv2.player.core.apollo.data.playback.Media

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

import java.util.concurrent.TimeUnit

class DefaultConcurrencyDataSource(
    private val concurrencyStorage: ConcurrencyPersistentStorage,
    private val concurrencyRepository: NetworkConcurrencyRepository,
    private val scheduler: Scheduler
) : ConcurrencyDataSource {

    /**
     * Latest playback progress, read by each periodic tick, so a later updateProgress call changes
     * what the next update sends; null is sent as 0.
     */
    private var progress: Int? = null

    private var concurrency: Media.Concurrency? = null

    override fun scheduleUpdateLock(concurrency: Media.Concurrency, progress: Int): Observable<Media.Concurrency> {
        // Taken as seconds: an updateInterval of 30 sends an update every 30 seconds once START
        // has been handled.
        val interval = concurrency.updateInterval.toLong()
        this.progress = progress
        this.concurrency = concurrency

        // A failed START request or failed save is replaced by the lock itself, so the periodic
        // updates still begin; an error from any periodic update ends the stream.
        return concurrencyRepository.updateLock(concurrency, progress, UserConcurrencyAction.START)
            .andThen(concurrencyStorage.saveConcurrencyData(concurrency))
            .onErrorReturnItem(concurrency)
            .flatMap { Observable.interval(interval, TimeUnit.SECONDS, scheduler) }
            .flatMapCompletable { concurrencyRepository.updateLock(concurrency, this.progress ?: 0) }
            .andThen(Observable.just(concurrency))
    }

    override fun updateProgress(progress: Int): Completable {
        // fromAction defers the write until subscription, and the next tick sends the new value.
        return Completable.fromAction { this.progress = progress }
    }

    /**
     * Checks the lock passed in, not the cached one, and fails with no network call when the URL,
     * guid or token is empty.
     */
    override fun unlockLock(concurrency: Media.Concurrency): Completable {
        return when {
            concurrency.url.isEmpty() -> Completable.error(InvalidLockDataPassedException("Invalid service URL passed."))
            concurrency.body.guid.isEmpty() || concurrency.body.token.isEmpty() -> Completable.error(
                InvalidLockDataPassedException(
                    "Invalid lock data passed."
                )
            )
            else -> concurrencyRepository.unlockLock(concurrency, progress ?: 0)
        }
    }

    /**
     * Guid and token are not checked here, only the URL of the lock cached by scheduleUpdateLock.
     */
    override fun updateLock(userAction: UserConcurrencyAction): Completable {
        return this.concurrency?.let { concurrency ->
            when {
                concurrency.url.isEmpty() -> Completable.error(InvalidLockDataPassedException("Invalid service URL passed."))
                else -> concurrencyRepository.updateLock(concurrency, progress ?: 0, userAction)
            }
        } ?: Completable.error(InvalidLockDataPassedException("Invalid lock data passed."))
    }

    override fun updateLock(userAction: UserConcurrencyAction, progress: Int): Completable {
        return this.concurrency?.let { concurrency ->
            when {
                concurrency.url.isEmpty() -> Completable.error(InvalidLockDataPassedException("Invalid service URL passed."))
                else -> {
                    // Stored before the request, so later ticks use this value even if the request
                    // fails.
                    this.progress = progress
                    concurrencyRepository.updateLock(concurrency, progress, userAction)
                }
            }
        } ?: Completable.error(InvalidLockDataPassedException("Invalid lock data passed."))
    }

    /**
     * Emits true once a saved lock is unlocked and false when nothing is cached; validation or
     * network errors propagate as errors.
     */
    override fun unlockWithSavedLock(): Single<Boolean> {
        return when {
            concurrencyStorage.isCached() -> concurrencyStorage.getSavedConcurrency()
                .flatMapCompletable(::unlockLock)
                .toSingle { true }
            else -> Single.just(false)
        }
    }
}
