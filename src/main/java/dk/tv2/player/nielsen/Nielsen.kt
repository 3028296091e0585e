/*
 * Reports player events to a Nielsen measurement SDK through NielsenSDKWrapper, and decides which
 * tracking object (program or ad tags) applies at each moment. On-demand video uses the single
 * tracking object from the meta. Live streams fetch a schedule of DetailedNielsen entries and
 * refresh it on timers, while a one-second poll switches tracking whenever the entry covering the
 * current time changes. Chosen metadata is queued rather than sent at once, and the next changed
 * playhead second drains the queue before setting the playhead. onSessionStarted must come first,
 * because it sets the meta and the disposable container that later subscriptions are added to.
 */
package dk.tv2.player.nielsen

import dk.tv2.player.nielsen.NielsenJSONObject.Companion.toTrackingObject
import dk.tv2.player.core.analytics.Analytics
import dk.tv2.player.core.apollo.data.DetailedNielsen
import dk.tv2.player.core.meta.Meta
import dk.tv2.player.core.stream.Stream
import dk.tv2.player.core.stream.ad.AdInfo
import dk.tv2.player.core.stream.ad.AdTechnology
import dk.tv2.player.core.utils.rx.onResult
import dk.tv2.player.core.utils.time.TimeProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.TimeUnit

internal class Nielsen(
    private val appSdk: NielsenSDKWrapper,
    private val trackingUseCase: NielsenDetailedTrackingUseCase,
    private val nielsenJSONObject: NielsenJSONObject = NielsenJSONObject(),
    private val scheduler: Scheduler = Schedulers.computation(),
    private val timeProvider: TimeProvider = TimeProvider(),
    private val trackingObjectQueue: Queue<String> = LinkedList()
) : Analytics {

    /**
     * isTracking covers content tracking from play until end, and isAdTracking runs from
     * onAdLoaded until the ad finishes or an end event. A position update goes to content tracking
     * first and to the ad only when content is not tracked.
     */
    private var isTracking = false
    private var isAdTracking = false
    private var currentMeta: Meta? = null

    private var isPlaybackStarted: Boolean = false

    private var disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Both timers start out already disposed, so the first dispose() calls need no null checks.
     */
    private var updateTrackingDataDisposable: Disposable = Disposable.disposed()
    private var updateTrackingDisposable: Disposable = Disposable.disposed()

    /**
     * The live schedule, searched by the current time in the lookup helpers at the bottom of the
     * class.
     */
    private var trackingData: List<DetailedNielsen> = emptyList()
    /**
     * The entry the live poll last acted on. It is compared on each tick to detect a change and
     * reused to stretch tracking across short gaps.
     */
    private var lastTrackingObject: DetailedNielsen? = null
    /**
     * Long.MAX_VALUE acts as "nothing reported yet", so the first real second after a reset always
     * passes the duplicate check.
     */
    private var lastPosition: Long = Long.MAX_VALUE
    private var lastAdPosition: Long = Long.MAX_VALUE

    override fun onSessionStarted(info: Meta) {
        super.onSessionStarted(info)

        disposables = CompositeDisposable()
        currentMeta = info
    }

    override fun onSessionFinished() {
        trackEndEvent()
        trackingObjectQueue.clear()
        // Cancels any in-flight schedule request, the pending refresh timer and the per-second
        // poll.
        disposables.dispose()
        updateTrackingDataDisposable.dispose()
        updateTrackingDisposable.dispose()
        lastTrackingObject = null
        trackingData = emptyList()
        lastPosition = Long.MAX_VALUE
        isPlaybackStarted = false
    }

    override fun onVideoLoaded(video: Stream) {
        super.onVideoLoaded(video)

        val currentMeta = currentMeta
        if (currentMeta != null) {
            if (currentMeta.isLive) {
                updateTrackingData(currentMeta.channelGuid)
                updateTracking()
            } else {
                start(currentMeta.nielsenTracking.trackingObject)
            }
        }
    }

    override fun onPlaybackPositionChanged(positionMs: Long) {
        // Live streams report wall-clock seconds from timeProvider instead of the stream offset.
        // On-demand positions are truncated, so 90500 ms becomes 90 s.
        val position = if (currentMeta?.isLive == true) timeProvider.getTimeSeconds().toLong() else TimeUnit.MILLISECONDS.toSeconds(positionMs)
        if (isTracking) {
            trackPosition(position)
        } else if (isAdTracking) {
            trackAdPosition(position)
        }
    }

    override fun onAdPositionChanged(positionMs: Long) {
        trackAdPosition(if (currentMeta?.isLive == true) timeProvider.getTimeSeconds().toLong() else TimeUnit.MILLISECONDS.toSeconds(positionMs))
    }

    override fun onAdLoaded(adInfo: AdInfo) {
        val lastTrackingObject = firstExtendedOrFallback()
        isAdTracking = true

        // lastTimeSeconds carries the wall-clock time only for live streams and is an empty string
        // for on-demand video.
        currentMeta?.let { currentMeta ->
            val lastTimeSeconds = if (currentMeta.isLive) {
                "${timeProvider.getTimeSeconds()}"
            } else {
                ""
            }
            val adMetaData = nielsenJSONObject.createAdMetaData(adInfo, currentMeta, lastTrackingObject, lastTimeSeconds)
            appSdk.loadMetadata(adMetaData)
        }
    }

    override fun onAdError(error: Throwable) {
        onAdFinished()
    }

    override fun onAdFinished() {
        isAdTracking = false
        lastAdPosition = Long.MAX_VALUE
        appSdk.stop()
    }

    override fun onAdBreakStarted(technology: AdTechnology) {
        // Stops the poll so tracking is not switched during the break. For live streams
        // onAdBreakFinished restarts it.
        updateTrackingDisposable.dispose()
        trackEndEvent()

        lastTrackingObject = null
        currentMeta?.let { currentMeta ->
            if (currentMeta.isLive) {
                // Queues the upcoming program's tags so they are loaded when content positions
                // resume after the break.
                val trackingObject = nextOrFallback(trackingData)
                if (trackingObject != null && trackingObject.trackingObject.isNotEmpty()) {
                    trackingObjectQueue.add(trackingObject.trackingObject)
                }
            } else {
                trackingObjectQueue.add(currentMeta.nielsenTracking.trackingObject)
                // Drains the queue immediately with position 0. Because the stream is not live,
                // getPlaybackPosition turns that into null.
                trackLoadMetadata(0L)
            }
        }
    }

    override fun onAdBreakFinished() {
        if (currentMeta?.isLive == true) {
            updateTracking()
        }
    }

    override fun onBufferingStarted() {
        // Ignores buffering before the first onPlaying, such as start-up buffering, so no stop is
        // sent before playback has begun.
        if (isTracking && isPlaybackStarted) {
            trackStopEvent()
        }
    }

    override fun onPlaying() {
        isPlaybackStarted = true
    }

    override fun onPausing() = trackStopEvent()

    override fun onFinished() = trackEndEvent()

    private fun start(trackingObject: String) {
        currentMeta?.let { meta ->
            trackPlayEvent(meta.channelGuid)
            trackLoadMetadata(trackingObject)
        }
    }

    private fun updateTrackingData(channelGuid: String) {
        // The request is added to disposables so that onSessionFinished can cancel it.
        disposables.add(
            trackingUseCase.getTrackingData(channelGuid)
                .onResult(onSuccess = {
                    if (it.isNotEmpty()) {
                        // A non-empty schedule is refreshed after 300 s. An empty result or an
                        // error retries after 5 s.
                        trackingData = trackingUseCase.adjustPrerollStop(it)
                        scheduleNextUpdateTrackingData(channelGuid, UPDATE_DELAY_IF_SUCCESSFUL)
                    } else {
                        scheduleNextUpdateTrackingData(channelGuid, UPDATE_DELAY_IF_UNSUCCESSFUL)
                    }
                }, onError = {
                    scheduleNextUpdateTrackingData(channelGuid, UPDATE_DELAY_IF_UNSUCCESSFUL)
                })
        )
    }

    private fun scheduleNextUpdateTrackingData(channelGuid: String, delay: Long) {
        // Disposing the previous timer keeps at most one refresh pending.
        updateTrackingDataDisposable.dispose()
        updateTrackingDataDisposable = Observable.timer(delay, TimeUnit.SECONDS, scheduler)
            .observeOn(scheduler)
            .subscribeOn(scheduler)
            .onResult {
                updateTrackingData(channelGuid)
            }
    }

    private fun updateTracking() {
        updateTrackingDisposable.dispose()
        // A one-second timer with repeat() ticks every second on the scheduler until it is
        // disposed.
        updateTrackingDisposable = Observable.timer(1L, TimeUnit.SECONDS, scheduler)
            .observeOn(scheduler)
            .subscribeOn(scheduler)
            .repeat()
            .onResult {
                val trackingObject = firstExtendedOrFallback()
                if (trackingObject != lastTrackingObject) {
                    // Leaving an ad only stops, which keeps isTracking true, so the trackPlayEvent
                    // below sends no new play. Leaving a program ends tracking, so the next entry
                    // starts with a fresh play.
                    if (lastTrackingObject?.ad == true) {
                        trackStopEvent()
                    } else {
                        trackEndEvent()
                    }
                    if (trackingObject != null) {
                        currentMeta?.let { currentMeta ->
                            trackPlayEvent(currentMeta.channelGuid)
                            // During an ad, the next program's tags are queued as well
                            if (trackingObject.ad) {
                                // The next program's tags are queued ahead of the ad's own, so
                                // they are loaded first when the queue is drained.
                                val nextTrackingObject = nextOrFallback(trackingData)
                                if (nextTrackingObject != null) {
                                    trackLoadMetadata(nextTrackingObject.trackingObject)
                                }
                            }
                            trackLoadMetadata(trackingObject.trackingObject)
                        }
                    }
                    // Recorded only when the entry changed, and it may become null when nothing
                    // applies.
                    lastTrackingObject = trackingObject
                }
            }
    }

    private fun trackPlayEvent(channelName: String) {
        // Sends play once per tracking run. Later calls do nothing until an end event clears
        // isTracking.
        if (!isTracking) {
            appSdk.play(nielsenJSONObject.createChannelJsonName(channelName))
            isTracking = true
        }
    }

    private fun trackLoadMetadata(trackingObject: String) {
        // Tags are dropped when tracking is inactive or the string is empty.
        if (isTracking && trackingObject.isNotEmpty()) {
            trackingObjectQueue.add(trackingObject)
        }
    }

    private fun trackStopEvent() {
        if (isTracking) {
            appSdk.stop()
        }
    }

    private fun trackEndEvent() {
        // Calling end only while something is tracked prevents a second end, for example from
        // onFinished followed by onSessionFinished.
        if (isTracking || isAdTracking) {
            isTracking = false
            isAdTracking = false
            appSdk.end()
        }
    }

    private fun trackAdPosition(adPositionSeconds: Long) {
        // Ad positions are deduplicated per second in the same way as content positions.
        if (isAdTracking && lastAdPosition != adPositionSeconds) {
            trackPlayheadPosition(adPositionSeconds)
            lastAdPosition = adPositionSeconds
        }
    }

    private fun trackPosition(positionSeconds: Long) {
        if (isTracking && lastPosition != positionSeconds) {
            // Pending metadata is loaded before the playhead is set for the same second.
            trackLoadMetadata(positionSeconds)
            trackPlayheadPosition(positionSeconds)
            lastPosition = positionSeconds
        }
    }

    private fun trackPlayheadPosition(positionSeconds: Long) {
        appSdk.setPlayheadPosition(positionSeconds)
    }

    private fun trackLoadMetadata(positionSeconds: Long) {
        // Every queued string is loaded separately in FIFO order, and each gets the same position.
        while (trackingObjectQueue.isNotEmpty()) {
            val trackingObject = trackingObjectQueue.remove()
            val playbackPosition = getPlaybackPosition(positionSeconds)
            val metaData = nielsenJSONObject.createMetaData(trackingObject, playbackPosition)
            appSdk.loadMetadata(metaData)
        }
    }

    /**
     * Returns the position for live streams and null otherwise. A live position of 1700000000 is
     * passed through, while an on-demand position of 42 becomes null.
     */
    private fun getPlaybackPosition(positionSeconds: Long) =
        positionSeconds.takeIf { currentMeta?.isLive == true }

    fun firstExtendedOrFallback(): DetailedNielsen? {
        val currentTime = timeProvider.getTime()
        /**
         * Checks that the current time is within the timeframe of the metadata start- and stoptime.
         */
        return trackingData.firstOrNull { it.start <= currentTime && it.stop >= currentTime }
            ?: extendedOrFallback(trackingData)
    }

    private fun nextOrNull(nielsens: List<DetailedNielsen>): DetailedNielsen? = nielsens.firstOrNull { it.start > timeProvider.getTime() }

    /**
     * Within a short gap between entries the previous entry is kept. Otherwise a fallback built
     * from the meta is used.
     */
    private fun extendedOrFallback(nielsens: List<DetailedNielsen>) = if (nextIsLesThan5MinAway(nielsens)) lastTrackingObject else getFallbackObject()

    private fun nextIsLesThan5MinAway(nielsens: List<DetailedNielsen>): Boolean {
        val next = nextOrNull(nielsens)
        // With a last stop at 1000000 and a next start at 1180000, the gap is 180000, below
        // 300000, so the last entry is kept. With no next entry, Long.MAX_VALUE minus the stop is
        // never below the limit. With no last entry, the whole start value is the gap.
        return (next?.start ?: Long.MAX_VALUE) - (lastTrackingObject?.stop ?: 0L) < OVERTIME_LIMIT_MILLIS
    }

    /**
     * Finds the last entry in list order whose stop lies before the current time.
     */
    private fun lastOrNull(nielsens: List<DetailedNielsen>) = nielsens.lastOrNull { it.stop < timeProvider.getTime() }

    private fun nextOrFallback(nielsens: List<DetailedNielsen>) = nextOrNull(nielsens) ?: getFallbackObject()

    private fun getFallbackObject(): DetailedNielsen? {
        return currentMeta?.let { meta ->
            val trackingObject = meta.toTrackingObject()
            val lastTrackingObject = lastOrNull(trackingData)
            val next = nextOrNull(trackingData)
            // The fallback uses the meta's tracking object and false as its second argument. Its
            // times come from the stop of the most recent ended entry and the start of the next
            // upcoming entry, each 0 when that entry is absent.
            DetailedNielsen(trackingObject, false, lastTrackingObject?.stop ?: 0L, next?.start ?: 0L)
        }
    }

    companion object {
        /**
         * The overtime limit is in milliseconds, matching timeProvider.getTime(), while both
         * update delays are in seconds for Observable.timer.
         */
        private const val OVERTIME_LIMIT_MILLIS = 300_000
        private const val SECOND_IN_MILLIS = 1000
        private const val UPDATE_DELAY_IF_SUCCESSFUL = 300L
        private const val UPDATE_DELAY_IF_UNSUCCESSFUL = 5L
    }
}
