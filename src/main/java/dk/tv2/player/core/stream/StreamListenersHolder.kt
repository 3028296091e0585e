package dk.tv2.player.core.stream

import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import dk.tv2.player.core.player.Player
import dk.tv2.player.core.stream.ad.AdListener
import dk.tv2.player.core.utils.extension.register

/**
 * Forwards stream events to every registered StreamController.Listener, in list order. Attached to
 * players and ad sources, it turns their events into stream events: a finished player ends the
 * video stream, a finished ad break ends the ad stream, and player and ad errors become stream
 * errors.
 */
class StreamListenersHolder : StreamController.Listener,
    Player.Listener,
    Player.ErrorListener,
    AdListener,
    AdErrorEvent.AdErrorListener {

    private val listeners = mutableListOf<StreamController.Listener>()

    fun addListener(listener: StreamController.Listener) {
        listeners.register(listener)
    }

    fun removeListener(listener: StreamController.Listener) {
        listeners.remove(listener)
    }

    override fun onVideoStreamStarted(stream: Stream) {
        listeners.toList().forEach { it.onVideoStreamStarted(stream) }
    }

    override fun onVideoStreamFinished() {
        listeners.toList().forEach { it.onVideoStreamFinished() }
    }

    override fun onAdStreamStarted(stream: Stream) {
        listeners.toList().forEach { it.onAdStreamStarted(stream) }
    }

    override fun onAdStreamFinished() {
        listeners.toList().forEach { it.onAdStreamFinished() }
    }

    override fun onStreamError(error: Throwable) {
        listeners.toList().forEach { it.onStreamError(error) }
    }

    override fun onFinished() {
        onVideoStreamFinished()
    }

    override fun onPlayerError(error: Throwable) {
        onStreamError(error)
    }

    override fun onAdBreakFinished() {
        onAdStreamFinished()
    }

    override fun onAdError(error: Throwable) {
        onStreamError(error)
    }

    override fun onAdError(event: AdErrorEvent) {
        onStreamError(event.error)
    }
}
