/*
 * Fans each Analytics callback out to the held listeners by forwarding it to the method of the
 * same name with the same argument. Tracker keeps no state of its own, so it neither checks nor
 * changes the order of events. Because Tracker is itself an Analytics, one Tracker can sit inside
 * another Tracker's list. If a listener throws, forEach stops at that point: later listeners miss
 * that event and the exception reaches the caller.
 */
package dk.tv2.player.core.analytics

import dk.tv2.player.core.meta.Meta
import dk.tv2.player.core.player.StreamAudioQuality
import dk.tv2.player.core.player.StreamQuality
import dk.tv2.player.core.plugin.PluginComponents
import dk.tv2.player.core.stream.Stream
import dk.tv2.player.core.stream.ad.AdInfo
import dk.tv2.player.core.stream.ad.AdTechnology

/**
 * Passes every callback to each listener in list order, synchronously on the calling thread. The
 * default argument PluginComponents.getAnalytics() is evaluated each time a Tracker is built without an
 * explicit list. An empty list turns every call into a no-op.
 */
class Tracker(
    private val listeners: List<Analytics> = PluginComponents.getAnalytics()
) : Analytics {

    /**
     * The same Meta reference reaches every listener, because Tracker makes no copy of it.
     */
    override fun onSessionStarted(info: Meta) {
        listeners.forEach { it.onSessionStarted(info) }
    }

    override fun onSessionFinished() {
        listeners.forEach { it.onSessionFinished() }
    }

    override fun onBufferingStarted() {
        listeners.forEach { it.onBufferingStarted() }
    }

    override fun onBufferingFinished() {
        listeners.forEach { it.onBufferingFinished() }
    }

    override fun onPlaying() {
        listeners.forEach { it.onPlaying() }
    }

    override fun onPausing() {
        listeners.forEach { it.onPausing() }
    }

    override fun onFinished() {
        listeners.forEach { it.onFinished() }
    }

    /**
     * Nothing here enforces that onSeekStarted, onSeekTo and onSeekFinished arrive in that order.
     * Whatever sequence the caller uses is passed on as it is.
     */
    override fun onSeekStarted(positionMs: Long) {
        listeners.forEach { it.onSeekStarted(positionMs) }
    }

    override fun onSeekTo(positionMs: Long) {
        listeners.forEach { it.onSeekTo(positionMs) }
    }

    override fun onSeekFinished(positionMs: Long) {
        listeners.forEach { it.onSeekFinished(positionMs) }
    }

    /**
     * Each position update costs one call per listener. With three listeners, one tick makes three
     * calls.
     */
    override fun onPlaybackPositionChanged(positionMs: Long) {
        listeners.forEach { it.onPlaybackPositionChanged(positionMs) }
    }

    override fun onPlaybackDurationChanged(durationMs: Long) {
        listeners.forEach { it.onPlaybackDurationChanged(durationMs) }
    }

    /**
     * The AdTechnology value is passed on unchanged. Listeners, not Tracker, decide how to treat
     * each technology.
     */
    override fun onAdBreakStarted(technology: AdTechnology) {
        listeners.forEach { it.onAdBreakStarted(technology) }
    }

    override fun onAdBreakFinished() {
        listeners.forEach { it.onAdBreakFinished() }
    }

    override fun onAdStarted(adInfo: AdInfo) {
        listeners.forEach { it.onAdStarted(adInfo) }
    }

    override fun onAdFinished() {
        listeners.forEach { it.onAdFinished() }
    }

    /**
     * An ad error is reported only through this method. It does not also pass through
     * onFatalPlaybackError or onNonFatalPlaybackError.
     */
    override fun onAdError(error: Throwable) {
        listeners.forEach { it.onAdError(error) }
    }

    override fun onAdSkipped() {
        listeners.forEach { it.onAdSkipped() }
    }

    override fun onAdBuffering() {
        listeners.forEach { it.onAdBuffering() }
    }

    override fun onAdPaused() {
        listeners.forEach { it.onAdPaused() }
    }

    override fun onAdResumed() {
        listeners.forEach { it.onAdResumed() }
    }

    override fun onAdProgress() {
        listeners.forEach { it.onAdProgress() }
    }

    override fun onAdStreamQualityChanged(info: StreamQuality) {
        listeners.forEach { it.onAdStreamQualityChanged(info) }
    }

    override fun onStreamQualityChanged(info: StreamQuality) {
        listeners.forEach { it.onStreamQualityChanged(info) }
    }

    override fun onStreamAudioQualityChanged(info: StreamAudioQuality) {
        listeners.forEach { it.onStreamAudioQualityChanged(info) }
    }

    override fun onSubtitlesEnabled() {
        listeners.forEach { it.onSubtitlesEnabled() }
    }

    override fun onSubtitlesDisabled() {
        listeners.forEach { it.onSubtitlesDisabled() }
    }

    override fun onSubtitlesAvailable() {
        listeners.forEach { it.onSubtitlesAvailable() }
    }

    override fun onSubtitlesNotAvailable() {
        listeners.forEach { it.onSubtitlesNotAvailable() }
    }

    override fun onVideoLoaded(video: Stream) {
        listeners.forEach { it.onVideoLoaded(video) }
    }

    /**
     * Kotlin picks between this overload and the AdInfo overload at compile time, using the
     * argument's static type. Each overload forwards to the matching overload on the listeners.
     */
    override fun onAdLoaded(ad: Stream) {
        listeners.forEach { it.onAdLoaded(ad) }
    }

    /**
     * Passing an AdInfo resolves here, and passing a Stream resolves to the overload above. The
     * two are never both called by Tracker for one load.
     */
    override fun onAdLoaded(adInfo: AdInfo) {
        listeners.forEach { it.onAdLoaded(adInfo) }
    }

    override fun onAdPositionChanged(positionMs: Long) {
        listeners.forEach { it.onAdPositionChanged(positionMs) }
    }

    /**
     * A content change and a metadata update stay as separate events. Tracker does not merge or
     * compare the Meta values it receives.
     */
    override fun onContentChanged(info: Meta) {
        listeners.forEach { it.onContentChanged(info) }
    }

    override fun onContentMetaUpdated(info: Meta) {
        listeners.forEach { it.onContentMetaUpdated(info) }
    }

    override fun onPauseRequested() {
        listeners.forEach { it.onPauseRequested() }
    }

    override fun onResumeRequested() {
        listeners.forEach { it.onResumeRequested() }
    }

    override fun onStopRequested() {
        listeners.forEach { it.onStopRequested() }
    }

    override fun onRestartRequested() {
        listeners.forEach { it.onRestartRequested() }
    }

    /**
     * The fatal and non-fatal errors are classified by the caller. Tracker forwards each one
     * without inspecting the Throwable.
     */
    override fun onFatalPlaybackError(error: Throwable) {
        listeners.forEach { it.onFatalPlaybackError(error) }
    }

    override fun onNonFatalPlaybackError(error: Throwable) {
        listeners.forEach { it.onNonFatalPlaybackError(error) }
    }

    /**
     * Tracker does not record which of onIdle, onLive, onVod and onRadio was called last. Each
     * call is forwarded on its own.
     */
    override fun onIdle() {
        listeners.forEach { it.onIdle() }
    }

    override fun onLive() {
        listeners.forEach { it.onLive() }
    }

    override fun onVod() {
        listeners.forEach { it.onVod() }
    }

    override fun onRadio() {
        listeners.forEach { it.onRadio() }
    }

    /**
     * The full-screen start and stop calls are not paired here. For example, two starts in a row
     * are passed on as two events.
     */
    override fun onFullScreenStarted() {
        listeners.forEach { it.onFullScreenStarted() }
    }

    override fun onFullScreenStopped() {
        listeners.forEach { it.onFullScreenStopped() }
    }

    /**
     * The volume has no range check. A value of -1 or 150 reaches the listeners unchanged.
     */
    override fun onVolumeChanged(currentVolume: Int) {
        listeners.forEach { it.onVolumeChanged(currentVolume) }
    }
}
