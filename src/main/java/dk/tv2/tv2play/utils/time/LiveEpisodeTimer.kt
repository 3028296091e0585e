/*
 * Emits the current epoch time in milliseconds on a fixed schedule.
 */
package dk.tv2.tv2play.utils.time

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class LiveEpisodeTimer(private val ioScheduler: Scheduler = Schedulers.io()) {

    /**
     * The interval's tick counter is replaced by the clock, so subscribers get times at 15, 20, 25
     * s and so on after subscribing, on the given scheduler, until disposed.
     */
    fun start(): Observable<Long> =
        Observable
            .interval(INITIAL_DELAY, REFRESH_INTERVAL, TimeUnit.SECONDS, ioScheduler)
            .map { EpochTimeProvider.currentTime }

    companion object {
        private const val INITIAL_DELAY = 15L
        private const val REFRESH_INTERVAL = 5L
    }
}
