/*
 * Handles Ad streams whose vendor is Vendor.Dai. open reports the stream start, hands the DRM data
 * to the DaiVideoStreamPlayer, and asks a freshly created AdsLoader to request the stream. When
 * IMA reports the loaded ads manager, onAdsManagerLoaded keeps its StreamManager and initializes
 * it with render settings. One StreamListenersHolder is shared by all of these: it gets player
 * events and errors from construction onward, and ad errors from the loader and the manager. close
 * runs in order: content complete, player clear, then the loader and manager are released.
 */
package dk.tv2.player.core.stream.dai

import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.StreamDisplayContainer
import com.google.ads.interactivemedia.v3.api.StreamManager
import dk.tv2.player.core.ima.ImaComponentsFactory
import dk.tv2.player.core.meta.Meta
import dk.tv2.player.core.player.Player
import dk.tv2.player.core.stream.IncompatibleStreamException
import dk.tv2.player.core.stream.Stream
import dk.tv2.player.core.stream.StreamController
import dk.tv2.player.core.stream.StreamListenersHolder
import dk.tv2.player.core.stream.ad.Ad
import dk.tv2.player.core.stream.ad.Vendor

internal class ImaDaiVideoController(
    private val player: DaiVideoStreamPlayer,
    private val imaFactory: ImaComponentsFactory,
    private val streamListeners: StreamListenersHolder = StreamListenersHolder(),
    private val display: StreamDisplayContainer = imaFactory.createStreamContainer()
) : DaiVideoController, AdsLoader.AdsLoadedListener {
    /**
     * Replaced on each open; it is kept so close can signal content completion and unsubscribe
     * from it.
     */
    private var adsLoader: AdsLoader? = null
    private var streamManager: StreamManager? = null

    /**
     * The player attaches stored listeners in loadUrl, so this registration only reaches the
     * player on each load.
     */
    init {
        player.addVideoListener(streamListeners)
        player.addPlayerErrorListener(streamListeners)
    }

    override fun open(stream: Stream, info: Meta?, ad: Ad?) {
        when {
            // Uses the same test as canHandle; any other stream is reported to stream listeners as
            // an IncompatibleStreamException instead of being thrown.
            stream is Ad && stream.vendor == Vendor.Dai -> {
                streamListeners.onVideoStreamStarted(stream)
                // DRM data is stored before the request, because the player reads it when loadUrl
                // opens the stream.
                player.updateDrmInfo(stream.drmToken, stream.drmUrl)
                val streamRequest = imaFactory.createDaiStreamRequest(stream.url, stream.apiKey)
                adsLoader = initAdsLoader(stream.ppid).also {
                    it.requestStream(streamRequest)
                }
            }
            else -> streamListeners.onStreamError(IncompatibleStreamException(stream, this))
        }
    }

    override fun canHandle(stream: Stream): Boolean {
        return stream is Ad && stream.vendor == Vendor.Dai
    }

    override fun close() {
        // Must run before clearAdsLoader sets the field to null, or the loader would never be told
        // the content ended.
        adsLoader?.contentComplete()
        player.clear()
        clearAdsLoader()
        clearAdsManager()
    }

    override fun onAdsManagerLoaded(event: AdsManagerLoadedEvent) {
        // A manager from an earlier load is unsubscribed and destroyed first, so only one manager
        // stays attached.
        clearAdsManager()
        // If the event carries no stream manager, the field stays null.
        streamManager = event.streamManager?.also {
            it.addAdErrorListener(streamListeners)
            it.init(imaFactory.createRenderSettings())
        }
    }

    override fun addErrorListener(listener: Player.ErrorListener) {
        player.addPlayerErrorListener(listener)
    }

    override fun removeErrorListener(listener: Player.ErrorListener) {
        player.removePlayerErrorListener(listener)
    }

    override fun addListener(playerListener: Player.Listener) {
        player.addVideoListener(playerListener)
    }

    override fun removeListener(playerListener: Player.Listener) {
        player.removeListener(playerListener)
    }

    override fun addStreamListener(listener: StreamController.Listener) {
        streamListeners.addListener(listener)
    }

    override fun removeStreamListener(listener: StreamController.Listener) {
        streamListeners.removeListener(listener)
    }

    private fun initAdsLoader(ppid: String): AdsLoader {
        // Unsubscribes the previous loader first, so a superseded request no longer calls back
        // into this controller.
        clearAdsLoader()
        return imaFactory.createStreamLoader(ppid, display).also {
            it.addAdErrorListener(streamListeners)
            it.addAdsLoadedListener(this)
        }
    }

    private fun clearAdsLoader() {
        adsLoader?.removeAdErrorListener(streamListeners)
        adsLoader?.removeAdsLoadedListener(this)
        adsLoader = null
    }

    private fun clearAdsManager() {
        streamManager?.removeAdErrorListener(streamListeners)
        // Destroyed only after its error listener is removed.
        streamManager?.destroy()
        streamManager = null
    }
}
