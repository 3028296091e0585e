/*
 * Wraps a Player so that streams and their listeners reach it together. open attaches the
 * collected player and error listeners and then forwards the stream, and close detaches them and
 * closes the player. The class also listens to the player itself, turning pause, resume, seek,
 * volume, subtitle and buffering callbacks into player commands. The two listener lists are shared
 * state: adding a listener only attaches it on the next VideoStream open, while removing one
 * detaches it at once.
 */
package dk.tv2.player.core.stream.video

import android.graphics.Bitmap
import dk.tv2.player.core.Tv2Player
import dk.tv2.player.core.meta.Meta
import dk.tv2.player.core.player.Player
import dk.tv2.player.core.stream.Stream
import dk.tv2.player.core.stream.StreamController
import dk.tv2.player.core.stream.StreamListenersHolder
import dk.tv2.player.core.stream.StreamType
import dk.tv2.player.core.stream.ad.Ad
import dk.tv2.player.core.stream.radio.RadioStream
import dk.tv2.player.core.subtitles.SubtitlesManager
import dk.tv2.player.core.utils.extension.register

class VideoStreamPlayer(
    private val player: Player,
    private val streamListeners: StreamListenersHolder = StreamListenersHolder(),
    private val subtitlesManager: SubtitlesManager = Tv2Player.subtitlesManager
) : VideoController, Player.Listener {

    private val playerListeners = mutableListOf<Player.Listener>()
    private val errorListeners = mutableListOf<Player.ErrorListener>()

    /**
     * Adding this instance and streamListeners first means every VideoStream open routes the
     * player's callbacks back here and on to the stream listeners.
     */
    init {
        playerListeners.add(this)
        playerListeners.add(streamListeners)
        errorListeners.add(streamListeners)
    }

    /**
     * A RadioStream is opened without attaching listeners or signalling a start, and any other
     * stream type reports finished without touching the player.
     */
    override fun open(stream: Stream, info: Meta?, ad: Ad?) {
        when (stream) {
            is VideoStream -> {
                streamListeners.onVideoStreamStarted(stream)
                playerListeners.forEach { player.addListener(it) }
                errorListeners.forEach { player.addErrorListener(it) }
                player.open(stream)
            }
            is RadioStream -> {
                player.open(stream)
            }
            else -> streamListeners.onVideoStreamFinished()
        }
    }

    /**
     * VideoStream(url) defaults to type Unknown and is accepted; only a Velnodex-typed VideoStream
     * is refused.
     */
    override fun canHandle(stream: Stream) =
        (stream is VideoStream && stream.type != StreamType.Velnodex) || stream is RadioStream

    override fun addStreamListener(listener: StreamController.Listener) {
        streamListeners.addListener(listener)
    }

    override fun removeStreamListener(listener: StreamController.Listener) {
        streamListeners.removeListener(listener)
    }

    /**
     * Listeners are detached before the player closes, and the lists are kept, so a later open
     * attaches the same listeners again.
     */
    override fun close() {
        playerListeners.forEach { player.removeListener(it) }
        errorListeners.forEach { player.removeErrorListener(it) }
        player.close()
    }

    /**
     * This only records the listener; the player receives it on the next VideoStream open.
     */
    override fun addListener(listener: Player.Listener) {
        playerListeners.register(listener)
    }

    /**
     * The listener is removed from the player too, because an earlier open may already have
     * attached it.
     */
    override fun removeListener(listener: Player.Listener) {
        playerListeners.remove(listener)
        player.removeListener(listener)
    }

    override fun addErrorListener(listener: Player.ErrorListener) {
        errorListeners.register(listener)
    }

    override fun removeErrorListener(listener: Player.ErrorListener) {
        errorListeners.remove(listener)
        player.removeErrorListener(listener)
    }

    override fun onPauseRequested() {
        player.pause()
    }

    override fun onResumeRequested() {
        player.resume()
    }

    override fun onVolumeChanged(currentVolume: Int) {
        player.onVolumeChanged(currentVolume)
    }

    override fun onSeekTo(positionMs: Long) {
        player.seekTo(positionMs)
    }

    override fun onSubtitlesEnabled() {
        player.enableSubtitles()
    }

    override fun onSubtitlesDisabled() {
        player.disableSubtitles()
    }

    /**
     * Subtitles follow the user setting held by subtitlesManager rather than being forced on.
     */
    override fun onSubtitlesAvailable() {
        if (subtitlesManager.isSubtitlesEnabled()) {
            player.enableSubtitles()
        } else {
            player.disableSubtitles()
        }
    }

    override fun onSubtitlesNotAvailable() {
        player.disableSubtitles()
    }

    /**
     * Buffering always hides subtitles, and no callback here turns them back on when buffering
     * ends.
     */
    override fun onBufferingStarted() {
        player.disableSubtitles()
    }

    override fun onSeekProgressChanged(positionMs: Long, onThumb: (Bitmap) -> Unit) {
        player.onSeekProgressChanged(positionMs, onThumb)
    }
}
