package dk.tv2.player.core.stream.ad

import dk.tv2.player.core.player.StreamAudioQuality
import dk.tv2.player.core.player.StreamQuality

/**
 * Receives ad playback events such as break start and end, per-ad load, start and finish,
 * position, quality changes and errors. Every method has an empty default body, so implementers
 * override only the events they need.
 */
interface AdListener {

    fun onAdBreakStarted(technology: AdTechnology) = Unit

    fun onAdBreakFinished() = Unit

    fun onAdProgress() = Unit

    fun onAdPositionChanged(positionMs: Long) = Unit

    fun onAdSkipped() = Unit

    fun onAdStarted(adInfo: AdInfo) = Unit

    fun onAdLoaded(adInfo: AdInfo) = Unit

    fun onAdFinished() = Unit

    fun onAdPaused() = Unit

    fun onAdResumed() = Unit

    fun onAdError(error: Throwable) = Unit

    fun onAdBuffering() = Unit

    fun onAdStreamQualityChanged(info: StreamQuality) = Unit

    fun onAdStreamAudioQualityChanged(info: StreamAudioQuality) = Unit

}
