/*
 * Implements the Analytics callbacks by overwriting isPlaying, isLive or the stored position on
 * each event, so the last callback received wins. Nothing is queued, counted or checked against
 * the previous state.
 */
package dk.tv2.player.core.state

import dk.tv2.player.core.analytics.Analytics
import dk.tv2.player.core.meta.Meta
import dk.tv2.player.core.stream.ad.AdInfo

/**
 * Records the current playback, live/VOD state and last known position
 * as reported through analytics events, so that they can be read later.
 */
class PlaybackStateHolder : Analytics {

    var isPlaying: Boolean = false
        private set

    var isLive: Boolean = false
        private set

    /**
     * Only onPlaybackPositionChanged writes this, and onSessionStarted leaves it alone, so it
     * keeps the previous session's value until the next position update.
     */
    private var lastKnownPositionMs: Long = 0

    /**
     * Before any session event isLive is false, so a new holder reports VOD.
     */
    fun isVod(): Boolean = !isLive

    fun lastKnownPositionMillis(): Long = lastKnownPositionMs

    override fun onPlaybackPositionChanged(positionMs: Long) {
        lastKnownPositionMs = positionMs
    }

    override fun onPlaying() {
        isPlaying = true
    }

    override fun onFinished() {
        isPlaying = false
    }

    override fun onAdStarted(adInfo: AdInfo) {
        isPlaying = true
    }

    override fun onStopRequested() {
        isPlaying = false
    }

    override fun onResumeRequested() {
        isPlaying = true
    }

    override fun onPauseRequested() {
        isPlaying = false
    }

    override fun onAdBreakFinished() {
        isPlaying = true
    }

    override fun onAdError(error: Throwable) {
        isPlaying = true
    }

    override fun onSessionStarted(info: Meta) {
        isPlaying = false
        isLive = info.isLive
    }

    override fun onLive() {
        isLive = true
    }

    override fun onVod() {
        isLive = false
    }

    override fun onFatalPlaybackError(error: Throwable) {
        isPlaying = false
    }

    override fun onIdle() {
        isPlaying = false
    }

}
