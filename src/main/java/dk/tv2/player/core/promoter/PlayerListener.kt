/*
 * Callback interface for player content, quality, playback and ad events. Every method has an
 * empty default body, so implementers override only the events they care about.
 */
package dk.tv2.player.core.promoter

import dk.tv2.player.core.meta.Meta
import dk.tv2.player.core.player.StreamAudioQuality
import dk.tv2.player.core.player.StreamQuality

interface PlayerListener {

    fun onContentMetaUpdated(info: Meta) {}

    fun onContentChanged(info: Meta) {}

    fun onStreamQualityChanged(info: StreamQuality) {}

    fun onStreamAudioQualityChanged(info: StreamAudioQuality) {}

    /**
     * Errors arrive wrapped in PlayerErrorException, carrying both an ErrorMessage and the
     * original throwable.
     */
    fun onPlaybackError(error: PlayerErrorException) {}

    fun onDroppedFrames(count: Int, elapsedMs: Long) {}

    fun onPlayerIdle() {}

    fun onVideoDurationChanged(durationMs: Long) {}

    fun onVideoPositionChanged(progressMs: Long) {}

    fun onVideoBuffering() {}

    fun onVideoPlaying() {}

    fun onVideoPaused() {}

    fun onVideoCompleted() {}

    fun onAdCompleted() {

    }

    fun onAdBuffering() {

    }

    fun onAdLoaded() {

    }

    fun onAdPlaying() {

    }

    fun onVodClicked(guid : String) {

    }
}
