/*
 * Adapts a generic Player to the IMA video ad player interface. When the SDK calls loadAd, the
 * media info is stored in the callbacks holder, the queued listeners and the holder are attached
 * to the player, and a VideoStream for the ad URL is opened. isActive gates play, pause and stop
 * until a load has happened. clear closes the player, detaches everything loadAd attached and
 * resets the flag. The overloads of playAd and pauseAd without parameters let the controller act
 * on the stored media info.
 */
package dk.tv2.player.core.stream.ad

import com.google.ads.interactivemedia.v3.api.AdPodInfo
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import dk.tv2.player.core.ima.ProgressResolver
import dk.tv2.player.core.player.Player
import dk.tv2.player.core.stream.StreamType
import dk.tv2.player.core.stream.video.VideoStream
import dk.tv2.player.core.utils.extension.register

internal class ImaVideoAdsPlayer(
    private val player: Player,
    private val callbacksHolder: AdCallbacksHolder = AdCallbacksHolder(),
    private val progressResolver: ProgressResolver = ProgressResolver
) : AbstractVideoAdPlayer {

    private val listeners = mutableListOf<Player.Listener>()
    private val errorListeners = mutableListOf<Player.ErrorListener>()
    /**
     * Set by loadAd and reset by clear; while false, play, pause and stop do nothing.
     */
    private var isActive = false

    /**
     * Read at loadAd time; ImaAdStreamController sets it from the ad's requestAudioFocus before
     * requesting ads.
     */
    var audioFocusFlag = true

    override fun getAdProgress(): VideoProgressUpdate = progressResolver.getProgress(player)

    override fun removeCallback(callback: VideoAdPlayer.VideoAdPlayerCallback) =
        callbacksHolder.removeCallback(callback)

    override fun addCallback(callback: VideoAdPlayer.VideoAdPlayerCallback) =
        callbacksHolder.addCallback(callback)

    override fun loadAd(adMediaInfo: AdMediaInfo, adPodInfo: AdPodInfo) {
        callbacksHolder.setAdMediaInfo(adMediaInfo)
        listeners.forEach(player::addListener)
        errorListeners.forEach(player::addErrorListener)
        // The holder is attached as both listener and error listener, and clear detaches both.
        player.addListener(callbacksHolder)
        player.addErrorListener(callbacksHolder)
        player.open(
            video = VideoStream(
                adMediaInfo.url,
                requestAudioFocus = audioFocusFlag,
                type = getStreamTypeFromUrl(adMediaInfo.url),
            )
        )
        isActive = true
    }

    fun playAd() {
        // Does nothing when no ad media info has been stored yet.
        callbacksHolder.getAdMediaInfo()?.let { playAd(it) }
    }

    override fun playAd(adMediaInfo: AdMediaInfo) {
        // Resumes the stream that loadAd already opened; ignored before loadAd and after clear.
        if (isActive) player.resume()
    }

    fun pauseAd() {
        callbacksHolder.getAdMediaInfo()?.let { pauseAd(it) }
    }

    override fun pauseAd(adMediaInfo: AdMediaInfo) {
        if (isActive) player.pause()
    }

    override fun stopAd(adMediaInfo: AdMediaInfo) {
        if (isActive) player.stop()
    }

    override fun release() {
        // Nothing to release here
    }

    override fun setVolume(volume: Int) = player.onVolumeChanged(volume)

    fun clear() {
        player.close()
        player.removeListener(callbacksHolder)
        player.removeErrorListener(callbacksHolder)
        // The queued lists are kept, so the next loadAd attaches the same listeners again.
        errorListeners.forEach(player::removeErrorListener)
        listeners.forEach(player::removeListener)
        isActive = false
    }

    fun addVideoListener(listener: Player.Listener) {
        listeners.register(listener)
    }

    fun addErrorListener(listener: Player.ErrorListener) {
        errorListeners.register(listener)
    }

    fun removeErrorListener(listener: Player.ErrorListener) {
        errorListeners.remove(listener)
        player.removeErrorListener(listener)
    }

    fun removeListener(listener: Player.Listener) {
        listeners.remove(listener)
        player.removeListener(listener)
    }

    /**
     * The MP4 check runs first: a URL containing both "mime=video/mp4" and "dash" gives MP4, one
     * containing only "dash" gives DASH, and any other URL gives Unknown.
     */
    private fun getStreamTypeFromUrl(streamUrl: String): StreamType =
        when {
            streamUrl.contains("mime=video/mp4") -> StreamType.MP4
            streamUrl.contains("dash") -> StreamType.DASH
            else -> StreamType.Unknown
        }
}
