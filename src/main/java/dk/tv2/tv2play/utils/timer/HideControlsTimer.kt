/*
 * Runs a callback once on the UI scheduler two seconds after start, with the wait on a background
 * scheduler. Each start cancels any pending run, and stop cancels it without running it.
 */
package dk.tv2.tv2play.utils.timer

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class HideControlsTimer(
    private val uiScheduler: Scheduler = AndroidSchedulers.mainThread(),
    private val scheduler: Scheduler = Schedulers.computation()
) : Timer {

    companion object {
        private const val HIDE_AFTER = 2L
    }

    private var disposable = Disposable.disposed()

    override fun start(action: () -> Unit) {
        // Disposing first makes repeated starts restart the countdown instead of stacking
        // callbacks.
        stop()
        disposable = Completable.complete()
            .delay(HIDE_AFTER, TimeUnit.SECONDS, scheduler)
            .observeOn(uiScheduler)
            .subscribe {
                action()
            }
    }

    override fun stop() {
        disposable.dispose()
    }
}
