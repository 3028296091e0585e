/*
 * Turns IMA ad events, IMA ad errors and player callbacks into calls on the registered AdListener
 * objects. A single flag tracks whether a client-side ad break is open. The first LOADED event of
 * a break sends onAdBreakStarted before onAdLoaded, and ALL_ADS_COMPLETED closes the break again.
 * Player, IMA and loading errors are all wrapped in AdPlaybackError. Most dispatch methods iterate
 * a toList snapshot, so a listener can add or remove listeners during a callback without changing
 * the current pass.
 */
package dk.tv2.player.core.stream.ad

import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import dk.tv2.player.core.error.error.AdPlaybackError
import dk.tv2.player.core.player.Player
import dk.tv2.player.core.player.StreamAudioQuality
import dk.tv2.player.core.player.StreamQuality
import dk.tv2.player.core.utils.extension.register

internal class AdsStatePromoter : AdEvent.AdEventListener, AdErrorEvent.AdErrorListener, Player.Listener,
    Player.ErrorListener {

    private val listeners = mutableListOf<AdListener>()
    /**
     * Every ad in a break fires LOADED, so this flag limits onAdBreakStarted to once per break.
     */
    private var isAdBreakStarted: Boolean = false

    override fun onAdEvent(event: AdEvent) {
        when (event.type) {
            // Closes the break, so the next LOADED opens a new one.
            AdEvent.AdEventType.ALL_ADS_COMPLETED -> notifyAdBreakCompleted()

            // Ad Row
            AdEvent.AdEventType.COMPLETED -> notifyAdCompleted()
            AdEvent.AdEventType.SKIPPED -> notifyAdSkipped()

            // Recurring UI/ Updates
            AdEvent.AdEventType.LOADED -> notifyAdLoaded(event)
            AdEvent.AdEventType.STARTED -> notifyAdStarted(event)
            AdEvent.AdEventType.AD_BUFFERING -> notifyAdBuffering()
            AdEvent.AdEventType.PAUSED -> notifyAdPaused()
            AdEvent.AdEventType.RESUMED -> notifyAdResumed()
            // The progress tick and the three quartile milestones all map to the same
            // parameterless onAdProgress, so listeners cannot tell which one fired.
            AdEvent.AdEventType.AD_PROGRESS,
            AdEvent.AdEventType.FIRST_QUARTILE,
            AdEvent.AdEventType.MIDPOINT,
            AdEvent.AdEventType.THIRD_QUARTILE -> notifyAdProgress()

            else -> Unit
        }
    }

    override fun onStreamQualityChanged(info: StreamQuality) {
        // The snapshot copy means listeners added during this pass are not called until the next
        // event.
        listeners.toList().forEach { listener ->
            listener.onAdStreamQualityChanged(info)
        }
    }

    override fun onStreamAudioQualityChanged(info: StreamAudioQuality) {
        listeners.toList().forEach { listener ->
            listener.onAdStreamAudioQualityChanged(info)
        }
    }

    override fun onAdError(event: AdErrorEvent) {
        listeners.toList().forEach { listener ->
            listener.onAdError(AdPlaybackError(cause = event.error))
        }
    }

    override fun onPlaybackPositionChanged(positionMs: Long) {
        listeners.forEach { listener ->
            listener.onAdPositionChanged(positionMs)
        }
    }

    override fun onPlayerError(error: Throwable) {
        listeners.toList().forEach { listener ->
            listener.onAdError(AdPlaybackError(cause = error))
        }
    }

    fun onLoadingError(error: Throwable) {
        listeners.toList().forEach { listener ->
            listener.onAdError(AdPlaybackError(cause = error))
        }
    }

    fun addListener(listener: AdListener) {
        listeners.register(listener)
    }

    fun removeListener(listener: AdListener) {
        listeners.remove(listener)
    }

    /**
     * Only listeners are dropped; isAdBreakStarted keeps its value, so a break open at this point
     * stays open.
     */
    fun clear() {
        listeners.clear()
    }

    private fun notifyAdSkipped() {
        listeners.toList().forEach { listener ->
            listener.onAdSkipped()
        }
    }

    private fun notifyAdCompleted() {
        listeners.toList().forEach { listener ->
            listener.onAdFinished()
        }
    }

    private fun notifyAdBreakCompleted() {
        listeners.toList().forEach { listener ->
            listener.onAdBreakFinished()
        }
        // The flag is reset only after listeners have heard onAdBreakFinished.
        isAdBreakStarted = false
    }

    private fun notifyAdBreakStarted() {
        listeners.toList().forEach { listener ->
            listener.onAdBreakStarted(technology = AdTechnology.CLIENT_SIDE)
        }
        // Set after dispatch, so any LOADED arriving inside a listener callback would announce the
        // break a second time.
        isAdBreakStarted = true
    }

    private fun notifyAdLoaded(event: AdEvent) {
        // For a break with two ads, LOADED(ad1) sends onAdBreakStarted and then onAdLoaded.
        // LOADED(ad2) sends only onAdLoaded. ALL_ADS_COMPLETED sends onAdBreakFinished and clears
        // the flag.
        if (!isAdBreakStarted) {
            notifyAdBreakStarted()
        }

        listeners.toList().forEach { listener ->
            listener.onAdLoaded(event.toAdInfo())
        }
    }

    private fun notifyAdStarted(event: AdEvent) {
        listeners.toList().forEach { listener ->
            listener.onAdStarted(event.toAdInfo())
        }
    }

    private fun notifyAdBuffering() {
        listeners.toList().forEach { listener ->
            listener.onAdBuffering()
        }
    }

    private fun notifyAdPaused() {
        listeners.toList().forEach { listener ->
            listener.onAdPaused()
        }
    }

    private fun notifyAdResumed() {
        listeners.toList().forEach { listener ->
            listener.onAdResumed()
        }
    }

    private fun notifyAdProgress() {
        listeners.toList().forEach { listener ->
            listener.onAdProgress()
        }
    }
}
