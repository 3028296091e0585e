/*
 * Adapts a Player to IMA's VideoStreamPlayer interface. IMA callbacks are kept in a
 * CallbacksHolder, and content progress comes from a ProgressResolver. loadUrl opens a VideoStream
 * on the player using the DRM token and license URL last stored by updateDrmInfo, so updateDrmInfo
 * must come first for its values to be used. Player and error listeners are only collected at
 * first and are attached to the player when loadUrl runs. clear closes the player and detaches
 * them again.
 */
package dk.tv2.player.core.stream.dai

import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
import dk.tv2.player.core.ima.ProgressResolver
import dk.tv2.player.core.player.Player
import dk.tv2.player.core.stream.video.VideoStream
import dk.tv2.player.core.utils.extension.register
import java.util.HashMap

class DaiVideoStreamPlayer(
    private val player: Player,
    private val callbacksHolder: CallbacksHolder = CallbacksHolder(),
    private val progressResolver: ProgressResolver = ProgressResolver,
) : VideoStreamPlayer {

    private val listeners: MutableList<Player.Listener> = mutableListOf()
    private val errorListeners: MutableList<Player.ErrorListener> = mutableListOf()

    /**
     * Stays empty until updateDrmInfo is called; loadUrl passes whatever values are current.
     */
    private var drmToken: String = ""
    private var drmUrl: String = ""

    override fun removeCallback(callback: VideoStreamPlayer.VideoStreamPlayerCallback) {
        callbacksHolder.removeCallback(callback)
    }

    override fun addCallback(callback: VideoStreamPlayer.VideoStreamPlayerCallback) {
        callbacksHolder.addCallback(callback)
    }

    override fun loadUrl(url: String, subtitles: MutableList<HashMap<String, String>>) {
        // Listeners are attached here rather than when added, so one added after a load only
        // reaches the player on the next loadUrl; each call re-adds every stored listener.
        listeners.forEach { player.addListener(it) }
        errorListeners.forEach { player.addErrorListener(it) }
        player.open(
            VideoStream(
                url = url,
                drmToken = drmToken,
                licenseUrl = drmUrl
            )
        )
    }

    override fun getContentProgress(): VideoProgressUpdate {
        return progressResolver.getProgress(player)
    }

    override fun getVolume(): Int {
        return 50
    }

    override fun pause() {}

    override fun resume() {}

    override fun seek(position: Long) {}

    override fun onAdBreakStarted() {}

    override fun onAdBreakEnded() {}

    override fun onAdPeriodEnded() {}

    override fun onAdPeriodStarted() {}

    fun updateDrmInfo(drmToken: String, drmUrl: String) {
        this.drmToken = drmToken
        this.drmUrl = drmUrl
    }

    /**
     * The player is closed before the listeners are detached, so they are still attached while it
     * closes; the stored lists are kept, so a later loadUrl attaches them again.
     */
    fun clear() {
        player.close()

        listeners.forEach {
            player.removeListener(it)
        }
        errorListeners.forEach {
            player.removeErrorListener(it)
        }
    }

    fun addVideoListener(listener: Player.Listener) {
        listeners.register(listener)
    }

    /**
     * Removes the listener from both the list and the player, because an earlier loadUrl may
     * already have attached it.
     */
    fun removeListener(listener: Player.Listener) {
        listeners.remove(listener)
        player.removeListener(listener)
    }

    fun addPlayerErrorListener(listener: Player.ErrorListener) {
        errorListeners.register(listener)
    }

    fun removePlayerErrorListener(listener: Player.ErrorListener) {
        errorListeners.remove(listener)
        player.removeErrorListener(listener)
    }
}
