/*
 * Plays ads whose vendor is not Dai through the IMA SDK, using ImaVideoAdsPlayer as the video
 * surface. open checks the stream, attaches the queued player listeners to the ad player, reports
 * the ad stream start, then builds an AdsLoader and requests ads for the ad URL. When the loader
 * hands back an AdsManager, the controller and the state promoter are registered on it and it is
 * initialised; the later LOADED event starts it. close and the clear helpers undo these
 * registrations, destroy the manager and clear the ad player.
 */
package dk.tv2.player.core.stream.ad

import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import dk.tv2.player.core.ima.ImaComponentsFactory
import dk.tv2.player.core.meta.Meta
import dk.tv2.player.core.player.Player
import dk.tv2.player.core.stream.IncompatibleStreamException
import dk.tv2.player.core.stream.Stream
import dk.tv2.player.core.stream.StreamController
import dk.tv2.player.core.stream.StreamListenersHolder
import dk.tv2.player.core.stream.mediaad.MediaAdStream
import dk.tv2.player.core.utils.extension.register

internal class ImaAdStreamController(
    private val player: ImaVideoAdsPlayer,
    private val imaFactory: ImaComponentsFactory,
    private val statePromoter: AdsStatePromoter,
    private val adOverlayListener: ImaAdOverlayListenerHolder = ImaAdOverlayListenerHolder(),
    private val streamListeners: StreamListenersHolder = StreamListenersHolder(),
) : AdStreamController,
    AdsLoader.AdsLoadedListener,
    AdEvent.AdEventListener,
    Player.Listener {

    /**
     * Holds the controller itself from init onward, so volume changes from the player reach
     * ImaVideoAdsPlayer; open passes every entry to the ad player.
     */
    private val playerListeners = mutableListOf<Player.Listener>()
    private var adsLoader: AdsLoader? = null
    private var adsManager: AdsManager? = null

    init {
        playerListeners += this
        // Stream listeners receive ad state changes through the promoter.
        statePromoter.addListener(streamListeners)
    }

    /**
     * ImaVideoAdsPlayer.setVolume passes the value on to the underlying player's onVolumeChanged.
     */
    override fun onVolumeChanged(currentVolume: Int) {
        player.setVolume(currentVolume)
        super.onVolumeChanged(currentVolume)
    }

    override fun open(stream: Stream, info: Meta?, ad: Ad?) {
        verify(stream) {
            // ImaVideoAdsPlayer only queues these, and attaches them to the underlying player when
            // the SDK calls loadAd.
            playerListeners.forEach(player::addVideoListener)
            player.audioFocusFlag = it.requestAudioFocus
            streamListeners.onAdStreamStarted(it)
            // The loader registers this controller as its loaded listener before requestAds, so
            // onAdsManagerLoaded can receive the result.
            adsLoader = initAdsLoader(it.ppid).also { loader ->
                loader.requestAds(imaFactory.createAdRequest(it.url))
            }
        }
    }

    override fun close() {
        // Signals content completion on the current loader before clearAdsLoader drops the
        // reference.
        adsLoader?.contentComplete()
        clearAdsLoader()
        clearAdsManager()
        player.clear()
    }

    /**
     * An Ad with vendor GOOGLE gives true, while a MediaAdStream wrapping an Ad with vendor Dai
     * gives false.
     */
    override fun canHandle(stream: Stream) =
        (stream is Ad && stream.vendor != Vendor.Dai) || (stream is MediaAdStream && stream.ad.vendor != Vendor.Dai)

    override fun addStreamListener(listener: StreamController.Listener) {
        streamListeners.addListener(listener)
    }

    override fun removeStreamListener(listener: StreamController.Listener) {
        streamListeners.removeListener(listener)
    }

    override fun onPauseRequested() {
        player.pauseAd()
        adsManager?.pause()
    }

    override fun onResumeRequested() {
        player.playAd()
        adsManager?.resume()
    }

    override fun addAdListener(listener: AdListener) {
        statePromoter.addListener(listener)
    }

    override fun removeAdListener(listener: AdListener) {
        statePromoter.removeListener(listener)
    }

    override fun addListener(listener: Player.Listener) {
        playerListeners.register(listener)
    }

    override fun removeListener(listener: Player.Listener) {
        // Also detached from the underlying player, because after loadAd the listener may already
        // be attached there.
        playerListeners.remove(listener)
        player.removeListener(listener)
    }

    override fun onAdEvent(event: AdEvent) {
        when (event.type) {
            AdEvent.AdEventType.LOADED -> {
                // Other event types are ignored here; the state promoter is registered for them
                // separately. A LOADED event with no manager is reported as a loading error.
                adsManager?.start() ?: statePromoter.onLoadingError(IllegalStateException("No Ads Manager on Ad loaded"))
            }
            else -> Unit
        }
    }

    override fun onAdsManagerLoaded(event: AdsManagerLoadedEvent) {
        // Destroys any earlier manager and removes its listeners, so only one manager stays live.
        // If event.adsManager is null, adsManager stays null and a later LOADED event reports an
        // error.
        clearAdsManager()
        adsManager = event.adsManager?.apply {
            addAdEventListener(this@ImaAdStreamController)
            addAdEventListener(statePromoter)
            addAdErrorListener(statePromoter)
            init(imaFactory.createRenderSettings())
        }
    }

    override fun setAdsOverlayListener(listener: ImaAdOverlayListener) {
        adOverlayListener.subscribe(listener)
    }

    /**
     * Each call creates a fresh ad container, wires its view events to the overlay holder and
     * builds a loader for the given ppid.
     */
    private fun initAdsLoader(ppid: String): AdsLoader {
        clearAdsLoader()
        return imaFactory.createAdContainer().let {
            adOverlayListener.observeViewEvents(it)
            imaFactory.createAdLoader(ppid, it).apply {
                addAdErrorListener(statePromoter)
                addAdsLoadedListener(this@ImaAdStreamController)
            }
        }
    }

    private fun clearAdsLoader() {
        adsLoader?.removeAdErrorListener(statePromoter)
        adsLoader?.removeAdsLoadedListener(this)
        adsLoader = null
    }

    private fun clearAdsManager() {
        adsManager?.removeAdErrorListener(statePromoter)
        adsManager?.removeAdEventListener(statePromoter)
        adsManager?.removeAdEventListener(this)
        adsManager?.destroy()
        adsManager = null
    }

    /**
     * A supported stream with a blank ad URL finishes the ad break at once without running action.
     * Any other stream is reported to the promoter as an IncompatibleStreamException.
     */
    private fun verify(stream: Stream, action: (ad: Ad) -> Unit) {
        when {
            stream is Ad && stream.vendor != Vendor.Dai -> when {
                stream.url.isBlank() -> streamListeners.onAdBreakFinished()
                else -> action(stream)
            }
            stream is MediaAdStream && stream.ad.vendor != Vendor.Dai -> when {
                stream.ad.url.isBlank() -> streamListeners.onAdBreakFinished()
                else -> action(stream.ad)
            }
            else -> statePromoter.onLoadingError(IncompatibleStreamException(stream, this))
        }
    }
}
