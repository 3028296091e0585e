/*
 * Runs one delayed action on a scheduler and records whether it fired, so callers can later ask if
 * the delay ran out. Each new subscription disposes the previous timer. cancel stops a pending
 * timer but keeps the flag, and reset clears both.
 */
package dk.tv2.player.core.controls

import dk.tv2.player.core.utils.rx.onResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class BackgroundHandler(
    private val timeout: Long = TimeUnit.MILLISECONDS.toSeconds(DEFAULT_TIMEOUT_MS),
    private val unit: TimeUnit = TimeUnit.SECONDS,
    private val scheduler: Scheduler = Schedulers.computation(),
    private var disposable: Disposable = Disposable.disposed(),
    @Volatile private var wasBackgroundClosed: Boolean = false
) {

    fun subscribeOnBackgroundClose(action: () -> Unit) {
        // Any pending timer is disposed first, so only the latest action can fire.
        cancel()
        wasBackgroundClosed = false
        disposable = Observable
            .timer(timeout, unit, scheduler)
            .onResult(
                onNext = {
                    wasBackgroundClosed = true
                    action.invoke()
                },
            )
    }

    fun cancel() {
        disposable.dispose()
    }

    fun reset() {
        wasBackgroundClosed = false
        disposable.dispose()
    }

    fun wasClosedInBackground(): Boolean {
        return wasBackgroundClosed
    }

    companion object {
        private const val DEFAULT_TIMEOUT_MS = 1000L
    }
}
