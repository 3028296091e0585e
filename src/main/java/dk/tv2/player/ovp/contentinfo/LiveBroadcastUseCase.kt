/*
 * Polls a live broadcast and emits each fetched version, timing the next fetch for when the
 * current program ends or the next one starts. Each observeBroadcast subscription creates a fresh
 * instance, and that instance's disposables hold its pending timer and fetch chain.
 * refreshBroadcast waits on the injected scheduler, fetches, emits, then calls itself again with
 * the delay from getDelay. A MAX_DELAY delay completes the stream, and a fetch error ends it with
 * that error.
 */
package dk.tv2.player.ovp.contentinfo

import dk.tv2.player.core.apollo.ApolloClientWrapper
import dk.tv2.player.core.apollo.data.Entity
import dk.tv2.player.core.apollo.data.Epg
import dk.tv2.player.core.utils.rx.onResult
import dk.tv2.player.core.utils.time.TimeProvider

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

internal class LiveBroadcastUseCase(
    private val apolloClient: ApolloClientWrapper,
    private val timeProvider: TimeProvider,
    private val scheduler: Scheduler
) {
    /**
     * Pending polls of one observeBroadcast subscription; each subscription uses its own
     * instance, so cancelling one clears only its own polls.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    fun observeBroadcast(guid: String): Observable<Entity.Broadcast> {
        return Observable.create { emitter ->
            val subscription = LiveBroadcastUseCase(apolloClient, timeProvider, scheduler)
            emitter.setCancellable {
                subscription.disposables.clear()
            }
            subscription.refreshBroadcast(
                guid,
                success = emitter::onNext,
                error = emitter::onError,
                complete = emitter::onComplete
            )
        }
    }

    private fun refreshBroadcast(
        guid: String,
        success: (Entity.Broadcast) -> Unit,
        error: (Throwable) -> Unit,
        complete: () -> Unit,
        delay: Int = 0
    ) {
        // MAX_DELAY means there is no known upcoming program change, so polling stops
        if (delay == MAX_DELAY) {
            complete()
            return
        }
        // The first call passes delay 0, so the first fetch starts right away, and later calls
        // wait the computed number of seconds.
        val single = Completable.timer(
            delay.toLong(),
            TimeUnit.SECONDS,
            scheduler
        ).andThen(
            apolloClient.getBroadcast(guid)
        ).doOnSuccess(success)
        disposables.add(
            single.onResult(
                onSuccess = { broadcast ->
                    refreshBroadcast(guid, success, error, complete, getDelay(broadcast))
                },
                onError = error
            )
        )
    }

    /**
     * At 1000 s with programs 900–1100 and 1100–1300, the first is current and the delay is 1100 −
     * 1000 = 100 s. If only 1200–1300 is listed, no program is current and the delay is 200 s,
     * until that program starts.
     */
    private fun getDelay(broadcast: Entity.Broadcast): Int {
        // The clock is read in milliseconds and truncated to whole seconds so it can be compared
        // with EPG start and stop.
        val timeInSeconds = TimeUnit.MILLISECONDS.toSeconds(timeProvider.getTime()).toInt()
        val epgs = broadcast.epgList
        if (epgs.isEmpty()) {
            return MAX_DELAY
        }
        val currentEpg = getCurrentEpg(epgs, timeInSeconds)
        return if (currentEpg != null) {
            currentEpg.stop - timeInSeconds
        } else {
            val nextEpg = getNextEpg(epgs, timeInSeconds)
            if (nextEpg != null) {
                nextEpg.start - timeInSeconds
            } else {
                MAX_DELAY
            }
        }
    }

    private fun getCurrentEpg(epgs: List<Epg>, currentTime: Int): Epg? = epgs.firstOrNull {
        // The range excludes stop, so exactly at stop the program is no longer current.
        currentTime in it.start until it.stop
    }

    private fun getNextEpg(epgs: List<Epg>, currentTime: Int): Epg? =
        epgs.filter { it.start > currentTime }.minByOrNull { it.start - currentTime }

    companion object {
        private const val MAX_DELAY = Int.MAX_VALUE
    }
}
