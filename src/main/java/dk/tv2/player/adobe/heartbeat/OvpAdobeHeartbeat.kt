/*
 * Turns player analytics callbacks into Adobe media-tracking calls on the AdobeService and keeps a
 * PlaybackInfoProvider up to date. Position, duration, quality and live/VOD callbacks feed the
 * provider, then push its QoE values and playhead to Adobe. A session starts only when onVod,
 * onRadio or an outside caller reaches initAndStartTracking with the stored Meta. It first polls
 * on the scheduler for a known duration and then calls startMediaTracking. stopTracking ends the
 * session and clears the stored Meta, so a new onContentChanged is needed before another session
 * can start.
 */
package dk.tv2.player.adobe.heartbeat

import dk.tv2.play.adobe.AdobeService
import dk.tv2.play.adobe.model.AdobeMeta
import dk.tv2.player.core.Tv2Player
import dk.tv2.player.core.analytics.Analytics
import dk.tv2.player.core.meta.Meta
import dk.tv2.player.core.meta.tracking.AdobeTracking
import dk.tv2.player.core.player.StreamQuality
import dk.tv2.player.core.utils.rx.onResult
import dk.tv2.player.core.utils.time.DateFormatter
import dk.tv2.player.core.utils.time.TimeProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit

class OvpAdobeHeartbeat(
    private val playbackInfoProvider: PlaybackInfoProvider,
    private val adobeService: AdobeService,
    private val scheduler: Scheduler = Schedulers.computation(),
    private val timeProvider: TimeProvider = TimeProvider(),
    private val dateFormatter: DateFormatter = HeartbeatDateFormatter(),
) : Analytics, OvpAdobeHeartbeatProxy {
    companion object {
        const val DURATION_WAIT_TIME_MILLIS = 100L
        /**
         * 50 ticks of 100 ms give a duration wait of at most about 5 seconds.
         */
        private const val DURATION_WAIT_TICKS = 50L
        private const val DURATION_WAIT_TIMEOUT_MILLIS: Long = 5000
    }

    /**
     * Lets buffering-finished be reported only after a matching buffering-started.
     */
    private var isBuffering = false
    private var durationDisposable: Disposable? = null
    private val disposables = CompositeDisposable()
    private var info: Meta? = null
    override fun onContentChanged(info: Meta) {
        // Only a different Meta ends the session, so repeating the same content keeps it running.
        // stopTracking must run before the assignment, because it clears info and would otherwise
        // wipe the new value.
        if (this.info != info) {
            stopTracking()
            this.info = info
        }
    }

    override fun onSessionFinished() {
        stopTracking()
    }

    override fun onBufferingStarted() {
        isBuffering = true
        adobeService.trackMediaBufferingStarted()
    }

    override fun onBufferingFinished() {
        // Play, pause and finish call this too, so the guard stops them from sending an unmatched
        // buffering-finished.
        if (isBuffering) {
            adobeService.trackMediaBufferingFinished()
        }
        isBuffering = false
    }

    override fun onPlaying() {
        onBufferingFinished()
        adobeService.trackMediaPlay()
    }

    override fun onPausing() {
        onBufferingFinished()
        adobeService.trackMediaPause()
    }

    override fun onFinished() {
        onBufferingFinished()
        // Complete is sent before the session end that stopTracking sends.
        adobeService.trackMediaComplete()
        stopTracking()
    }

    override fun onFatalPlaybackError(error: Throwable) {
        adobeService.trackMediaError(error)
    }

    override fun onSeekStarted(positionMs: Long) {
        adobeService.trackMediaSeekStart()
    }

    override fun onSeekFinished(positionMs: Long) {
        adobeService.trackMediaSeekComplete()
    }

    override fun onSubtitlesEnabled() {
        adobeService.trackMediaSubtitlesEnabled()
        adobeService.setSubtitlesEnabled(true)
    }

    override fun onSubtitlesDisabled() {
        adobeService.trackMediaSubtitlesDisabled()
        adobeService.setSubtitlesEnabled(false)
    }

    override fun onSubtitlesAvailable() {
        adobeService.setSubtitlesAvailable(true)
    }

    override fun onSubtitlesNotAvailable() {
        adobeService.setSubtitlesAvailable(false)
    }

    override fun onPlaybackPositionChanged(positionMs: Long) {
        playbackInfoProvider.onPlaybackPositionChanged(positionMs)
        updatePlaybackInfo()
    }

    override fun onPlaybackDurationChanged(durationMs: Long) {
        playbackInfoProvider.onPlaybackDurationChanged(durationMs)
        updatePlaybackInfo()
    }

    override fun onStreamQualityChanged(info: StreamQuality) {
        playbackInfoProvider.onStreamQualityChanged(info)
        updatePlaybackInfo()
    }

    override fun onVod() {
        playbackInfoProvider.onVod()
        updatePlaybackInfo()
        // Nothing starts when info is null, for example after stopTracking ran and before new
        // content arrived.
        this.info?.let { initAndStartTracking(it) }
    }

    override fun onLive() {
        playbackInfoProvider.onLive()
        // Records only the live state and does not start a session by itself.
        updatePlaybackInfo()
    }

    private fun updatePlaybackInfo() {
        adobeService.updateMediaQoEObject(
            bitrate = playbackInfoProvider.bitrate,
            startTime = playbackInfoProvider.playbackStartTime,
            frameRate = playbackInfoProvider.fps,
            droppedFrames = playbackInfoProvider.droppedFrames,
        )
        adobeService.updateMediaCurrentPlayhead(playbackInfoProvider.currentPlaybackTime)
    }

    override fun onRadio() {
        val adobeTracking = this.info?.adobeTracking ?: AdobeTracking.empty()
        // Sends a copy of the stored Meta marked as radio. With no stored Meta, nothing is
        // started.
        info?.let {
            it.copy(
                adobeTracking = adobeTracking,
                isRadio = true,
            )
        }?.let {
            initAndStartTracking(it)
        }
    }

    override fun initAndStartTracking(info: Meta) {
        // Cancels any duration poll still pending, so two polls never race to start tracking.
        disposables.clear()
        durationDisposable?.dispose()

        // While the tracker already holds a session, the call only cancels polling and starts
        // nothing new.
        if (adobeService.isMediaTrackerEmpty()) {
            startTracking(info)
        }
    }

    // Polls until the duration is known; when polling ends without it, tracking starts anyway.
    private fun startTracking(info: Meta) {
        durationDisposable = Observable.timer(
            DURATION_WAIT_TIME_MILLIS,
            TimeUnit.MILLISECONDS,
            scheduler,
        ).repeat(DURATION_WAIT_TICKS)
            .observeOn(scheduler)
            .subscribeOn(scheduler)
            .doOnComplete {
                // This runs once all 50 ticks pass without a known duration, so tracking starts
                // about 5 s late and takes whatever duration the provider holds, possibly 0.0.
                if (durationDisposable?.isDisposed == false) {
                    durationDisposable?.dispose()
                    trackHeartbeats(info)
                }
            }
            .onResult {
                if (playbackInfoProvider.isDurationAvailable) {
                    // Each tick checks the flag, which any onPlaybackDurationChanged call sets.
                    // Disposing before tracking stops later ticks and the completion path from
                    // starting tracking a second time.
                    durationDisposable?.dispose()
                    trackHeartbeats(info)
                }
            }
    }

    private fun trackHeartbeats(info: Meta) {
        // An EPG start of 0 makes the provider use the current time as the live reference.
        playbackInfoProvider.onStarted(info.epg?.start ?: 0)
        adobeService.startMediaTracking(
            meta = info.toAdobeMeta(),
            configurationMap = createConfiguration(
                info.contentProviderTitle.uppercase(Locale.ROOT),
            ),
        )
        // Playback may already be running when tracking starts late, so play is reported now
        // unless buffering is in progress.
        if (!isBuffering) {
            onPlaying()
        }
        // Sends the global subtitle state again so the new session begins with it.
        if (Tv2Player.subtitlesManager.isSubtitlesEnabled()) {
            onSubtitlesEnabled()
        }
    }

    private fun stopTracking() {
        durationDisposable?.dispose()
        // Sends a session end even when no session was started.
        adobeService.trackMediaSessionEnd()
        info = null
    }

    override fun trackAdBreakStart(info: Meta) {
        // While the ad flag is set, the provider reports a live playhead of 0.
        playbackInfoProvider.onAd(true)
        adobeService.trackMediaAdBreakStart(
            title = info.title,
            time = timeProvider.getTime(),
        )
    }

    override fun trackAdBreakComplete() {
        playbackInfoProvider.onAd(false)
        adobeService.trackMediaAdBreakComplete()
    }

    override fun trackAdStart(info: Meta) {
        adobeService.trackMediaAdStart(
            title = info.title,
            id = info.id,
            duration = info.duration,
        )
    }

    override fun trackAdComplete(info: Meta) {
        adobeService.trackMediaAdComplete()
    }

    override fun onFullScreenStarted() {
        adobeService.trackMediaFullScreenStarted()
    }

    override fun onFullScreenStopped() {
        adobeService.trackMediaFullScreenStopped()
    }

    override fun onMuteRequested() {
        adobeService.trackMediaMuteRequested()
    }

    override fun onUnMuteRequested() {
        adobeService.trackMediaUnMuteRequested()
    }

    private fun getDuration(info: Meta): Double {
        // Live content takes its duration from the Meta. VOD takes the player-reported seconds,
        // which is 0.0 until a duration arrives.
        return if (info.isLive) {
            info.duration.toDouble()
        } else {
            playbackInfoProvider.playbackDuration
        }
    }

    private fun createConfiguration(title: String): Map<String, Any> {
        return mapOf(
            "media.collectionServer" to "heartbeat.collection.example",
            "media.channel" to title,
            "media.playerName" to Tv2Player.NAME,
            "media.appVersion" to Tv2Player.VERSION,
            "media.ovp" to "Example Video Stream",
            "media.debugLogging" to Tv2Player.playerConfig.isDebug,
        )
    }

    private fun Meta.toAdobeMeta(): AdobeMeta {
        return AdobeMeta(
            id = this.id,
            title = this.title,
            isLive = this.isLive,
            labels = this.labels,
            initiationType = this.initiationType.typeName,
            isAdAllowed = true,
            category = this.category,
            publicationDate = if (publicationDate > 0 && !isLive) dateFormatter.format(publicationDate) else "",
            contentProviderTitle = this.contentProviderTitle,
            adobeTrackingId = this.adobeTracking.id,
            adobeTrackingTitle = this.adobeTracking.programTitle,
            isRadio = this.isRadio,
            duration = getDuration(this),
        )
    }
}
