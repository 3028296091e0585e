/*
 * Runs detailed Adobe heartbeat tracking for a live stream, one segment at a time. When the stream
 * goes live with no loaded data, it clears earlier tracking, downloads tracking data for
 * `state.guid`, and then starts a one-second tick. A separate loop refreshes the data every 300
 * seconds. On each tick, `SegmentState` picks the current item, and the tracker ends ad, ad-break
 * and program heartbeats that are over before it starts new ones. Every subscription lives in one
 * `CompositeDisposable`, which is replaced on stop.
 */
package dk.tv2.player.adobe.heartbeat.detailtrack

import android.util.Log

import dk.tv2.player.adobe.heartbeat.OvpAdobeHeartbeatProxy
import dk.tv2.player.core.analytics.Analytics
import dk.tv2.player.core.apollo.data.DetailedAdobeTracking
import dk.tv2.player.core.meta.Meta
import dk.tv2.player.core.utils.rx.onResult

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

internal class LiveSegmentTracker(
    private val useCase: AdobeDetailedTrackingUseCase,
    private val ovpAdobeHeartbeat: OvpAdobeHeartbeatProxy,
    private val liveSegmentAdTracker: LiveSegmentAdTracker,
    private val state: SegmentState = LiveSegmentState(),
    private var disposable: CompositeDisposable = CompositeDisposable(),
    private val scheduler: Scheduler = AndroidSchedulers.mainThread()
) : Analytics {

    /**
     * The data refresh period in seconds and the tick period in milliseconds.
     */
    companion object {
        const val DATA_TIMEOUT_SECONDS = 300L
        const val TRACK_TICK_INTERVAL_MILLIS = 1000L
    }

    override fun onSessionStarted(info: Meta) {
        state.onNewMeta(info)
    }

    override fun onSessionFinished() {
        stopDetailedTracking()
    }

    override fun onFinished() {
        stopDetailedTracking()
    }

    override fun onLive() {
        startDetailedTracking()
    }

    private fun startDetailedTracking() {
        // This only runs when state reports no data, so repeated `onLive` calls while data is
        // loaded do not start a second set of loops.
        if (state.isDataEmpty()) {
            state.onNewData(emptyList())
            stopDetailedTracking()
            loadDataAndTrack()
        }
    }

    private fun stopDetailedTracking() {
        liveSegmentAdTracker.stopAdBreakTracking()
        ovpAdobeHeartbeat.onFinished()
        // A disposed `CompositeDisposable` disposes anything added to it later, so a fresh one is
        // needed before tracking can start again.
        disposable.dispose()
        disposable = CompositeDisposable()
        state.clear()
    }

    private fun loadDataAndTrack() {
        // `doFinally` runs on both success and error, so the tick loop starts even if the download
        // fails; the error is only logged.
        disposable.add(dataDownloadTask().doFinally { startTracking() }.onResult({}, { Log.e(javaClass.simpleName, it.message ?: "") }))
        disposable.add(dataUpdateTask())
    }

    private fun dataDownloadTask(): Single<List<DetailedAdobeTracking>> {
        return useCase.getTrackingData(state.guid)
            .observeOn(scheduler)
            .doOnSuccess { state.onNewData(it) }
    }

    private fun dataUpdateTask(): Disposable {
        // `repeat` resubscribes after each delayed emission, so a refetch runs every 300 seconds,
        // and the first one comes 300 seconds after start. Each inner fetch goes into the same
        // disposable, so stopping also cancels a request in flight.
        return Observable.just(Unit).observeOn(scheduler).delay(DATA_TIMEOUT_SECONDS, TimeUnit.SECONDS, scheduler).repeat()
            .onResult(
                {
                    disposable.add(
                        useCase.getTrackingData(state.guid).onResult(
                            { state.onNewData(it) },
                            { Log.e(javaClass.simpleName, it.message ?: "") }
                        )
                    )
                }
            )
    }

    private fun startTracking() {
        // The tick is delayed on `scheduler` and resubscribed each time, giving one `track()` per
        // second on that thread.
        disposable.add(
            Observable.just(Unit).delay(TRACK_TICK_INTERVAL_MILLIS, TimeUnit.MILLISECONDS, scheduler).observeOn(scheduler).repeat()
                .onResult({ track() })
        )
    }

    private fun track() {
        // All endings are handled before any start, so on a tick where the segment changes, the
        // old heartbeat ends before the new one begins.
        loadCurrent()
        checkIfCurrentChanged()
        startHeartbeats()
    }

    private fun loadCurrent() {
        state.loadCurrent()
    }

    private fun checkIfCurrentChanged() {
        // When a new ad starts during a tracked ad, only the ad is stopped and the break stays
        // open, so `startHeartbeats` starts the next ad inside the same break.
        if (state.gotNewAd()) {
            state.resetNewAd()
            if (state.isTrackingAd()) {
                liveSegmentAdTracker.stopAdTracking()
                state.onTrackingAdStopped()
            }
        }

        // AD BREAK IS OVER
        if (!state.isAdActive()) {
            if (state.isTrackingAd()) {
                liveSegmentAdTracker.stopAdTracking()
            }
            if (state.isTrackingAdBreak()) {
                liveSegmentAdTracker.stopAdBreakTracking()
            }

            state.onTrackingAdStopped()
            state.onTrackingAdBreakStopped()
        }

        // NEW PROGRAM
        if (state.gotNewProgram()) {
            state.resetNewCurrent()
            state.onTrackingStopped()
            ovpAdobeHeartbeat.onFinished()
        }
    }

    private fun startHeartbeats() {
        // PROGRAM ------------------------------------------------------------------------------------------------------------------------------------
        if (state.canTrack()) {
            val detailedMeta = state.getDetailedMeta()
            state.onTrackingStarted()
            ovpAdobeHeartbeat.initAndStartTracking(detailedMeta)
            state.setAutoNextLinearInitiationType()
        }

        // AD ------------------------------------------------------------------------------------------------------------------------------------------
        if (state.canTrackAd()) {
            val detailedAdMeta = state.getDetailedAdMeta()

            // An ad break is started once per break, while an ad is started on every tick where
            // `canTrackAd` is true.
            if (!state.isTrackingAdBreak()) {
                state.onTrackingAdBreakStarted()
                liveSegmentAdTracker.startTrackingAdBreak(detailedAdMeta)
            }

            state.onTrackingAdStarted()
            liveSegmentAdTracker.onStartTrackingAd(detailedAdMeta)
        }
    }
}
