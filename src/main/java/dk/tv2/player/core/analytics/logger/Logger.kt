/*
 * Implements Analytics by turning each session, playback, seek, subtitle, ad, quality and error
 * callback into one debug log line under a shared tag. Every callback funnels into one of two
 * private log overloads, which call the isEnabled lambda on each event, so flipping the debug flag
 * takes effect without recreating the logger. No state is kept between calls, so callbacks may
 * arrive in any order.
 */
package dk.tv2.player.core.analytics.logger

import android.annotation.SuppressLint
import android.util.Log
import dk.tv2.player.core.Tv2Player
import dk.tv2.player.core.analytics.Analytics
import dk.tv2.player.core.meta.Meta
import dk.tv2.player.core.player.StreamAudioQuality
import dk.tv2.player.core.player.StreamQuality
import dk.tv2.player.core.stream.Stream
import dk.tv2.player.core.stream.ad.AdInfo
import dk.tv2.player.core.stream.ad.AdTechnology

/**
 * Silences the lint check named LogNotTimber, since the calls below go straight to
 * android.util.Log.
 */
@SuppressLint("LogNotTimber")
class Logger(private val isEnabled: () -> Boolean = {
    Tv2Player.playerConfig.isDebug
}) : Analytics {

    // The Meta text comes from its toString, so the line's detail depends on that type.
    override fun onSessionStarted(info: Meta) {
        log("Session started: $info")
    }

    override fun onContentChanged(info: Meta) {
        log("Content changed: $info")
    }

    override fun onSessionFinished() {
        log("Session finished")
    }

    override fun onBufferingStarted() {
        log("Buffering started")
    }

    override fun onBufferingFinished() {
        log("Buffering finished")
    }

    override fun onPlaying() {
        log("State changed to: Play")
    }

    override fun onPausing() {
        log("State changed to: Pause")
    }

    override fun onFinished() {
        log("State changed to: Finished")
    }

    override fun onSeekStarted(positionMs: Long) {
        log("Seek started at: $positionMs")
    }

    override fun onSeekFinished(positionMs: Long) {
        log("Seek finished at: $positionMs")
    }

    override fun onSubtitlesEnabled() {
        log("Subtitles enabled")
    }

    override fun onSubtitlesDisabled() {
        log("Subtitles disabled")
    }

    override fun onSubtitlesAvailable() {
        log("Subtitles available")
    }

    override fun onSubtitlesNotAvailable() {
        log("Subtitles not available")
    }

    override fun onPlaybackPositionChanged(positionMs: Long) {
        log("Position: $positionMs")
    }

    override fun onPlaybackDurationChanged(durationMs: Long) {
        log("Duration changed: $durationMs")
    }

    // Logs the technology's value property rather than the object itself.
    override fun onAdBreakStarted(technology: AdTechnology) {
        log("Ad Break started: ${technology.value}")
    }

    override fun onAdBreakFinished() {
        log("Ad Break finished")
    }

    override fun onAdStarted(adInfo: AdInfo) {
        log("Ad started: $adInfo")
    }

    override fun onAdFinished() {
        log("Ad finished")
    }

    // Only the message is logged, with no stack trace; a throwable without a message prints as
    // null.
    override fun onAdError(error: Throwable) {
        log("Ad error: ${error.message}")
    }

    override fun onAdSkipped() {
        log("Ad skipped")
    }

    override fun onAdPositionChanged(positionMs: Long) {
        log("Ad position: $positionMs")
    }

    override fun onStreamQualityChanged(info: StreamQuality) {
        log("Stream Quality changed: $info")
    }

    override fun onStreamAudioQualityChanged(info: StreamAudioQuality) {
        log("Stream Audio Quality changed: $info")
    }

    override fun onVideoLoaded(video: Stream) {
        log("On Stream loaded: $video")
    }

    override fun onAdLoaded(ad: Stream) {
        log("On Ad loaded: $ad")
    }

    // Uses the overload that passes the throwable, so Log.d also writes its stack trace.
    override fun onFatalPlaybackError(error: Throwable) {
        log("Fatal error", error)
    }

    override fun onNonFatalPlaybackError(error: Throwable) {
        log("Non fatal error", error)
    }

    override fun onIdle() {
        log("On Idle")
    }

    // isEnabled is evaluated per message; with the default lambda that means re-reading
    // Tv2Player.playerConfig.isDebug each time.
    private fun log(message: String) {
        if (isEnabled()) Log.d(TAG, message)
    }

    private fun log(message: String, error: Throwable) {
        if (isEnabled()) Log.d(TAG, message, error)
    }

    companion object {
        /**
         * One tag for every line, so filtering logcat on it shows all player events together.
         */
        private const val TAG = "TV2Player"
    }
}
