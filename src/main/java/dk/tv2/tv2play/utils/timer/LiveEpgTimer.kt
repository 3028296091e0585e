/*
 * Emits TimeProvider's current seconds every five seconds, the first five seconds after
 * subscribing, ticking on the injected IO scheduler.
 */
package dk.tv2.tv2play.utils.timer

import dk.tv2.play.network.qualifiers.IO
import dk.tv2.tv2play.utils.time.TimeProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class LiveEpgTimer @Inject constructor(
    private val timeProvider: TimeProvider,
    @IO private val scheduler: Scheduler
) {
    companion object {
        private const val INITIAL_DELAY = 5L
        private const val REFRESH_INTERVAL = 5L
    }

    fun start(): Observable<Int> =
        Observable.interval(INITIAL_DELAY, REFRESH_INTERVAL, TimeUnit.SECONDS, scheduler).map {
            timeProvider.timeSeconds
        }
}
