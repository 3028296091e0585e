/*
 * Counts session time in fixed 100 ms ticks on a scheduler (Android's main thread by default) and
 * passes the running total and the tick size to each registered callback. Ticks only flow after
 * start(), and both stop() and a new start() dispose the timer and reset the total to zero.
 */
package dk.tv2.player.core.stream.performance

import dk.tv2.player.core.utils.extension.register
import dk.tv2.player.core.utils.rx.onResult
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class SessionElapsedTime(
    private val scheduler: Scheduler = AndroidSchedulers.mainThread(),
) {

    companion object {
        const val INTERVAL_MILLISECONDS = 100L
    }

    private var elapsedTimeMs = 0L
    private val subscribers = mutableListOf<(elapsedTime: Long, intervalTime: Long) -> Unit>()

    private var disposable = Disposable.disposed()

    fun start() {
        reset()
        // Time is summed from ticks, not read from a clock, so after three ticks subscribers
        // receive 300 and 100.
        disposable = Observable.interval(INTERVAL_MILLISECONDS, TimeUnit.MILLISECONDS, scheduler).repeat().onResult { timeTick() }
    }

    /**
     * @param callback executed after every interval tick with elapsed time and interval time in milliseconds as parameters
     */
    fun subscribe(callback: (elapsedTime: Long, intervalTime: Long) -> Unit) {
        subscribers.register(callback)
    }

    fun unSubscribe(callback: (elapsedTime: Long, intervalTime: Long) -> Unit) {
        // List removal uses equality, so the callback passed here must equal the one given to
        // subscribe.
        subscribers.remove(callback)
    }

    private fun timeTick() {
        elapsedTimeMs += INTERVAL_MILLISECONDS
        subscribers.forEach {
            it.invoke(elapsedTimeMs, INTERVAL_MILLISECONDS)
        }
    }

    fun stop() {
        reset()
    }

    private fun reset() {
        disposable.dispose()
        elapsedTimeMs = 0
    }
}
