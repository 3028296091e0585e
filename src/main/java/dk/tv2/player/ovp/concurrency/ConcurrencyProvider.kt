/*
 * Keeps a concurrency lock in step with playback by reacting to player analytics callbacks.
 * Loading a video with a non-empty concurrency URL starts a lock schedule at the current second;
 * play, pause, stop, seek and position callbacks send updates through ConcurrencyUseCase, and the
 * end of the session unlocks. All subscriptions share one CompositeDisposable, so clearing it
 * cancels the schedule and any pending updates together. A connectivity error tears the schedule
 * down and restarts it once the network reports it is connected again.
 */
package dk.tv2.player.ovp.concurrency

import dk.tv2.player.core.analytics.Analytics
import dk.tv2.player.core.apollo.data.playback.Media
import dk.tv2.player.core.stream.Stream
import dk.tv2.player.core.stream.video.VideoStream
import dk.tv2.player.core.utils.rx.onResult
import dk.tv2.player.ovp.connectivity.ConnectivityUseCase

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

class ConcurrencyProvider(
    private val concurrencyUseCase: ConcurrencyUseCase,
    private val connectivityUseCase: ConnectivityUseCase
) : Analytics {

    private val disposables = CompositeDisposable()
    /**
     * Last known position in whole seconds, set by load, seek or position changes; while it is
     * still null the schedule starts from 0.
     */
    private var progress: Int? = null
    override fun onVideoLoaded(video: Stream) {
        super.onVideoLoaded(video)
        if (video is VideoStream) {
            video.concurrency.apply {
                if (url.isNotEmpty()) {
                    // Clearing first drops any schedule left from a previously loaded video, so
                    // only one runs at a time.
                    disposables.clear()
                    // Seeds progress so the lock starts at the loaded position; for example,
                    // positionMs 90500 truncates to 90.
                    progress = convertFromMillisToSeconds(video.positionMs)
                    disposables.add(
                        initConcurrencySchedule(concurrency = this)
                            .onResult { error ->
                                doOnNetworkError(error) { restartConcurrencyWhenConnected(concurrency = this) }
                            }
                    )
                }
            }
        }
    }

    private fun initConcurrencySchedule(concurrency: Media.Concurrency) =
        Observable.create<Media.Concurrency> {
            // Added to the shared disposables so clearing them also stops this inner schedule;
            // errors are forwarded only while the emitter is still subscribed.
            disposables.add(
                concurrencyUseCase.startLock(concurrency, progress = progress ?: 0)
                    .onResult(it::onNext) { error ->
                        if (!it.isDisposed) it.onError(error)
                    }
            )
        }

    override fun onPausing() {
        super.onPausing()
        disposables.add(
            concurrencyUseCase.updateLock(UserConcurrencyAction.PAUSE)
                .onResult()
        )
    }

    override fun onStopRequested() {
        super.onStopRequested()
        disposables.add(
            concurrencyUseCase.updateLock(UserConcurrencyAction.STOP)
                .onResult()
        )
    }

    override fun onPlaying() {
        super.onPlaying()
        disposables.add(
            concurrencyUseCase.updateLock(UserConcurrencyAction.PLAY)
                .onResult()
        )

    }

    override fun onSeekTo(positionMs: Long) {
        super.onSeekTo(positionMs)
        val timeSeconds = convertFromMillisToSeconds(positionMs)
        // Progress is updated before SCRUB is sent so that a later schedule restart uses the
        // seeked position.
        progress = timeSeconds
        disposables.add(
            concurrencyUseCase.updateLock(UserConcurrencyAction.SCRUB, timeSeconds)
                .onResult()
        )
    }

    private fun convertFromMillisToSeconds(position: Long) =
        TimeUnit.MILLISECONDS.toSeconds(position).toInt()

    override fun onSessionFinished() {
        super.onSessionFinished()
        unlockConcurrency()
    }

    override fun onPlaybackPositionChanged(positionMs: Long) {
        super.onPlaybackPositionChanged(positionMs)
        val timeSeconds = convertFromMillisToSeconds(positionMs)
        progress = timeSeconds
        disposables.add(
            concurrencyUseCase.updateProgress(timeSeconds)
                .onResult()
        )
    }

    private fun unlockConcurrency() {
        // Clearing before unlocking cancels the running schedule and pending updates so none of
        // them keep running alongside the unlock call.
        disposables.clear()
        disposables.add(
            concurrencyUseCase.unlock()
                .onResult()
        )
    }

    /**
     * Clears everything, waits for the first connected signal, then re-creates the schedule; a
     * further network error from either the schedule or the connectivity stream repeats this
     * cycle.
     */
    private fun restartConcurrencyWhenConnected(concurrency: Media.Concurrency) {
        disposables.clear()
        disposables.add(
            connectivityUseCase.observeConnectivity()
                .filter { isConnected -> isConnected }
                .take(1)
                .onResult({
                    disposables.add(
                        initConcurrencySchedule(concurrency = concurrency)
                            .onResult { error ->
                                doOnNetworkError(error) { restartConcurrencyWhenConnected(concurrency = concurrency) }
                            }
                    )
                }) { error ->
                    doOnNetworkError(error) { restartConcurrencyWhenConnected(concurrency = concurrency) }
                }
        )
    }

    // Runs the action only for connectivity failures.
    private fun doOnNetworkError(error: Throwable, action: () -> Unit) {
        // Clears on every error, so a failure that is not network related ends the lock schedule
        // with no restart.
        disposables.clear()
        when (error) {
            is UnknownHostException,
            is SocketTimeoutException,
            is ConnectException
            -> {
                action()
            }
        }
    }
}
