package dk.tv2.player.core.stream.ad

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import dk.tv2.player.core.player.Player
import dk.tv2.player.core.utils.extension.register

/**
 * Keeps IMA's ad player callbacks and the media info of the ad being played, and reports the ad
 * player's playback to them: loaded once the ad's duration is known, play on the first playing
 * and resume after a pause, then pause, buffering, end and error.
 */
internal class AdCallbacksHolder : Player.Listener, Player.ErrorListener {

    private val callbacks = mutableListOf<VideoAdPlayer.VideoAdPlayerCallback>()
    private var adMediaInfo: AdMediaInfo? = null
    private var isLoaded = false
    private var isStarted = false

    fun addCallback(callback: VideoAdPlayer.VideoAdPlayerCallback) {
        callbacks.register(callback)
    }

    fun removeCallback(callback: VideoAdPlayer.VideoAdPlayerCallback) {
        callbacks.remove(callback)
    }

    fun setAdMediaInfo(adMediaInfo: AdMediaInfo) {
        this.adMediaInfo = adMediaInfo
        isLoaded = false
        isStarted = false
    }

    fun getAdMediaInfo(): AdMediaInfo? = adMediaInfo

    override fun onPlaybackDurationChanged(durationMs: Long) {
        if (!isLoaded) {
            isLoaded = true
            notifyCallbacks { callback, info -> callback.onLoaded(info) }
        }
    }

    override fun onPlaying() {
        if (isStarted) {
            notifyCallbacks { callback, info -> callback.onResume(info) }
        } else {
            isStarted = true
            notifyCallbacks { callback, info -> callback.onPlay(info) }
        }
    }

    override fun onPausing() {
        notifyCallbacks { callback, info -> callback.onPause(info) }
    }

    override fun onBufferingStarted() {
        notifyCallbacks { callback, info -> callback.onBuffering(info) }
    }

    override fun onFinished() {
        notifyCallbacks { callback, info -> callback.onEnded(info) }
    }

    override fun onPlayerError(error: Throwable) {
        notifyCallbacks { callback, info -> callback.onError(info) }
    }

    /**
     * Nothing is reported before an ad has been loaded.
     */
    private fun notifyCallbacks(action: (VideoAdPlayer.VideoAdPlayerCallback, AdMediaInfo) -> Unit) {
        val info = adMediaInfo ?: return
        callbacks.toList().forEach { action(it, info) }
    }
}
