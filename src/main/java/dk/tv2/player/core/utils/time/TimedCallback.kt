/*
 * Repeatedly invokes a replaceable callback on the given scheduler every callbackIntervalMs, with
 * each tick shifted by timerStartDelay. The defaults are 100 ms ticks on the IO scheduler.
 */
package dk.tv2.player.core.utils.time

import dk.tv2.player.core.utils.rx.onResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class TimedCallback(private val callbackIntervalMs: Long = DEFAULT_CALLBACK_DELAY_MILLISECONDS, private val timerStartDelay: Long = DEFAULT_TIMER_START_DELAY, private val scheduler: Scheduler = Schedulers.io()) {

    private var callback: () -> Unit = {}
    private var disposable: Disposable = Disposable.disposed()

    fun start() {
        // Disposing first keeps at most one timer running when start is called more than once.
        disposable.dispose()
        disposable = Observable.interval(callbackIntervalMs, TimeUnit.MILLISECONDS, scheduler)
            .delay(timerStartDelay, TimeUnit.MILLISECONDS)
            .repeat()
            .onResult(onNext = { callback() })
    }

    fun stop() {
        callback = {}
        disposable.dispose()
    }

    fun subscribe(callback: () -> Unit) {
        this.callback = callback
    }

    companion object {
        const val DEFAULT_CALLBACK_DELAY_MILLISECONDS = 100L
        const val DEFAULT_TIMER_START_DELAY = 0L
    }
}
