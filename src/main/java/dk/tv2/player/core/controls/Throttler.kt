/*
 * Runs at most one action per time window and drops the others: with the default of 1000 ms, the
 * first call runs and any call in the next second is discarded. Each throttle call pushes its
 * action into a shared subject, which feeds one throttleFirst subscription. stop ends that
 * subscription.
 */
package dk.tv2.player.core.controls

import dk.tv2.player.core.utils.rx.onResult
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class Throttler(
    private val timeout: Long = DEFAULT_THROTTLE_MS,
    private val unit: TimeUnit = TimeUnit.MILLISECONDS,
    private val scheduler: Scheduler = Schedulers.computation(),
) {
    private val openSubject = PublishSubject.create<() -> Unit>()
    private var openDisposable = Disposable.disposed()

    fun stop() {
        openDisposable.dispose()
    }

    fun throttle(action: () -> Unit) {
        // A subscription is made only when none is active. After stop, the next throttle call
        // subscribes again, and its window starts fresh.
        if (openDisposable.isDisposed) {
            val source = openSubject.throttleFirst(timeout, unit, scheduler)
            // Runs whichever action passes the throttle window
            openDisposable = source.onResult({ it() })
        }
        // The action is emitted only after a subscription exists. A PublishSubject does not
        // replay, so an action emitted with no subscriber would be lost.
        openSubject.onNext(action)
    }

    companion object {
        private const val DEFAULT_THROTTLE_MS = 1000L
    }
}
