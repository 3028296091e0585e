/*
 * Retries playback after DRM or playback errors by closing and reopening the request after a
 * delay, at most twice per session. handle starts a timer on the io scheduler and delivers the
 * result on the ui scheduler, where the reopen runs only if some display is on. The retry count
 * carries over between handle calls until onNewSession resets it. Each handle call disposes any
 * pending timer before it starts a new one.
 */
package dk.tv2.player.core.error.handler.drm

import com.branovex.android.player.exceptions.BranovexPlayerException

import dk.tv2.player.core.Request
import dk.tv2.player.core.error.handler.DisplayManagerWrapper
import dk.tv2.player.core.error.handler.ErrorHandler
import dk.tv2.player.core.session.SessionManager
import dk.tv2.player.core.utils.rx.onResult

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

internal class DrmErrorHandler(private val displayManager: DisplayManagerWrapper,
                         private val ioScheduler: Scheduler = Schedulers.io(),
                         private val uiScheduler: Scheduler = AndroidSchedulers.mainThread()): ErrorHandler {
    companion object {
        private const val MAX_RETRY_COUNT = 2L
        private const val RETRY_DELAY = 3L
    }

    /**
     * Counts retries scheduled since the last onNewSession. With MAX_RETRY_COUNT at 2, the third
     * matching error in a session schedules nothing.
     */
    private var currentRetryCount = 0
    private var disposable: Disposable = Disposable.disposed()

    override fun handle(manager: SessionManager, error: Throwable, request: Request?) {
        // Cancels a retry that is still waiting, so two quick errors start only one timer, but the
        // cancelled attempt still counts toward the limit.
        disposable.dispose()
        if (currentRetryCount < MAX_RETRY_COUNT) {
            currentRetryCount++
            disposable = Observable.timer(RETRY_DELAY, TimeUnit.SECONDS, ioScheduler)
                    .subscribeOn(ioScheduler)
                    .observeOn(uiScheduler)
                    .onResult {
                        // If no display is on when the timer fires, the retry is dropped but stays
                        // counted.
                        if (displayManager.isDisplayOn()) {
                            manager.close()
                            request?.let { manager.open(it) }
                        }
                    }
        }
    }

    override fun canHandle(error: Throwable, request: Request?): Boolean =
            request != null && (isDrmException(error) || isPlaybackError(error))

    override fun onNewSession() {
        currentRetryCount = 0
    }

    // Branovex error types treated as DRM failures
    private fun isDrmException(error: Throwable): Boolean =
            error is BranovexPlayerException && when (error.type) {
                15,
                18,
                19,
                25 -> true
                else -> {
                    false
                }
            }

    private fun isPlaybackError(error: Throwable): Boolean =
            error is BranovexPlayerException && error.type == 11
}
