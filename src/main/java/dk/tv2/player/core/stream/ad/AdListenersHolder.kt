/*
 * Forwards every AdListener callback to each registered listener in list order. Because it is
 * itself an AdListener, an ad source can report to this one object while callers add and remove
 * their own listeners here. Nothing catches exceptions, so a listener that throws stops delivery
 * to the listeners after it.
 */
package dk.tv2.player.core.stream.ad

import dk.tv2.player.core.player.StreamAudioQuality
import dk.tv2.player.core.player.StreamQuality
import dk.tv2.player.core.utils.extension.register

class AdListenersHolder : AdListener {

    /**
     * Listeners must not add or remove listeners from inside a callback. Dispatch iterates this
     * ArrayList directly, and the list's iterator fails when the list changes during iteration.
     */
    private val listeners = mutableListOf<AdListener>()

    fun addListener(listener: AdListener) {
        listeners.register(listener)
    }

    fun removeListener(listener: AdListener) {
        // Removes only the first matching entry and does nothing if the listener is absent.
        listeners.remove(listener)
    }

    override fun onAdBreakStarted(technology: AdTechnology) {
        listeners.forEach { it.onAdBreakStarted(technology) }
    }

    override fun onAdBreakFinished() {
        listeners.forEach { it.onAdBreakFinished() }
    }

    override fun onAdProgress() {
        listeners.forEach { it.onAdProgress() }
    }

    override fun onAdPositionChanged(positionMs: Long) {
        listeners.forEach { it.onAdPositionChanged(positionMs) }
    }

    override fun onAdSkipped() {
        listeners.forEach { it.onAdSkipped() }
    }

    override fun onAdStarted(adInfo: AdInfo) {
        listeners.forEach { it.onAdStarted(adInfo) }
    }

    override fun onAdLoaded(adInfo: AdInfo) {
        listeners.forEach { it.onAdLoaded(adInfo) }
    }

    override fun onAdFinished() {
        listeners.forEach { it.onAdFinished() }
    }

    override fun onAdPaused() {
        listeners.forEach { it.onAdPaused() }
    }

    override fun onAdResumed() {
        listeners.forEach { it.onAdResumed() }
    }

    override fun onAdError(error: Throwable) {
        listeners.forEach { it.onAdError(error) }
    }

    override fun onAdBuffering() {
        listeners.forEach { it.onAdBuffering() }
    }

    override fun onAdStreamQualityChanged(info: StreamQuality) {
        listeners.forEach { it.onAdStreamQualityChanged(info) }
    }

    override fun onAdStreamAudioQualityChanged(info: StreamAudioQuality) {
        listeners.forEach { it.onAdStreamAudioQualityChanged(info) }
    }

}
