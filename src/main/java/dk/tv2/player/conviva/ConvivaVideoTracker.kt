/*
 * Forwards player lifecycle events from the Analytics interface into a Conviva video analytics
 * session. Content metadata builds up in MetaDataHolder and is pushed with setContentInfo whenever
 * the stream, meta or duration changes, and again just before an ad break. A session start first
 * resets the previous state, then fetches a Conviva id asynchronously. Only in that result
 * callback are meta, user id and region stored and playback requested. Playback state, quality,
 * seek and head position are sent as named playback metrics, and the bitrate calculator's running
 * average goes out alongside quality changes and once more at session end.
 */
package dk.tv2.player.conviva

import dk.tv2.player.core.player.StreamQuality.Companion.bitrateToKbits
import com.conviva.sdk.ConvivaSdkConstants
import com.conviva.sdk.ConvivaVideoAnalytics
import dk.tv2.player.core.analytics.Analytics
import dk.tv2.player.core.meta.Meta
import dk.tv2.player.core.player.StreamQuality
import dk.tv2.player.core.stream.Stream
import dk.tv2.player.core.stream.ad.AdInfo
import dk.tv2.player.core.stream.ad.AdTechnology
import dk.tv2.player.core.utils.rx.onResult
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ConvivaVideoTracker(
    private val videoAnalytics: ConvivaVideoAnalytics,
    private val metaDataHolder: MetaDataHolder,
    private val idManager: ConvivaIdManager,
    private val regionProvider: RegionProvider,
    private val errorFormatter: ConvivaErrorFormatter = ConvivaErrorFormatter(),
    private val averageBitrateCalculator: AverageBitrateCalculator = AverageBitrateCalculator(),
) : Analytics {
    /**
     * Holds the pending id lookup from startTracking. It is cleared on every reset and restart, so
     * a lookup left over from an earlier session is disposed before its callback can request
     * playback.
     */
    private val disposable = CompositeDisposable()

    override fun onSessionStarted(info: Meta) {
        // Resetting first ends any previous Conviva session and empties the metadata and bitrate
        // averages, so a start without a preceding onSessionFinished carries nothing over.
        resetSession()
        startTracking(info)
    }

    override fun onSessionFinished() {
        // Must run before resetSession, because resetSession clears the bitrate calculator and the
        // final average would be lost.
        reportLastAverageBitrate()
        resetSession()
    }

    override fun onVideoLoaded(video: Stream) {
        metaDataHolder.updateStream(video)
        videoAnalytics.setContentInfo(metaDataHolder.get())
    }

    override fun onContentMetaUpdated(info: Meta) {
        metaDataHolder.updateMeta(info)
        videoAnalytics.setContentInfo(metaDataHolder.get())
    }

    override fun onFatalPlaybackError(error: Throwable) {
        videoAnalytics.reportPlaybackError(error.getErrorMessage(), ConvivaSdkConstants.ErrorSeverity.FATAL)
    }

    override fun onNonFatalPlaybackError(error: Throwable) {
        videoAnalytics.reportPlaybackError(error.getErrorMessage(), ConvivaSdkConstants.ErrorSeverity.WARNING)
    }

    /**
     * Both the fatal and non-fatal reports take their text from errorFormatter and differ only in
     * the severity they pass.
     */
    private fun Throwable.getErrorMessage(): String = errorFormatter.getMessage(this)

    override fun onPlaying() {
        videoAnalytics.reportPlaybackMetric(
            "Conviva.playback_state",
            ConvivaSdkConstants.PlayerState.PLAYING,
        )
    }

    override fun onPausing() {
        videoAnalytics.reportPlaybackMetric(
            "Conviva.playback_state",
            ConvivaSdkConstants.PlayerState.PAUSED,
        )
    }

    override fun onFinished() {
        videoAnalytics.reportPlaybackMetric(
            "Conviva.playback_state",
            ConvivaSdkConstants.PlayerState.STOPPED,
        )
    }

    override fun onBufferingStarted() {
        videoAnalytics.reportPlaybackMetric(
            "Conviva.playback_state",
            ConvivaSdkConstants.PlayerState.BUFFERING,
        )
    }

    override fun onStreamQualityChanged(info: StreamQuality) {
        // Bitrate is converted with bitrateToKbits, and the frame rate is truncated to Int by
        // toInt.
        videoAnalytics.reportPlaybackMetric("Conviva.playback_bitrate", info.bitrate.bitrateToKbits())
        videoAnalytics.reportPlaybackMetric("Conviva.playback_frame_rate", info.fps.toInt())
        videoAnalytics.reportPlaybackMetric("Conviva.playback_resolution", info.width, info.height)
        videoAnalytics.reportPlaybackMetric("Conviva.playback_buffer_length", info.bufferLength)

        // Every quality change feeds the calculator, but the average is reported only when it is
        // positive; a zero result sends nothing.
        val averageBitrate = averageBitrateCalculator.getAverageBitrate(info.bitrate)
        if (averageBitrate > 0) {
            videoAnalytics.reportPlaybackMetric("Conviva.playback_avg_bitrate", averageBitrate.bitrateToKbits())
        }
    }

    override fun onSeekStarted(positionMs: Long) {
        // The Long position is narrowed with toInt, which keeps only its low 32 bits.
        videoAnalytics.reportPlaybackMetric("Conviva.playback_seek_started", positionMs.toInt())
    }

    override fun onSeekFinished(positionMs: Long) {
        videoAnalytics.reportPlaybackMetric("Conviva.playback_seek_ended", positionMs.toInt())
    }

    override fun onAdLoaded(adInfo: AdInfo) {
        // This only records the flag in the holder; it reaches Conviva at the next setContentInfo,
        // such as the one in onAdBreakStarted.
        metaDataHolder.setHasPreRoll(adInfo.isPreroll)
    }

    override fun onAdBreakStarted(technology: AdTechnology) {
        // Content info is pushed first so the session already has the current pre-roll flag when
        // the ad break is reported with the same metadata.
        videoAnalytics.setContentInfo(metaDataHolder.get())
        videoAnalytics.reportAdBreakStarted(
            ConvivaSdkConstants.AdPlayer.CONTENT,
            technology.toAdType(),
            metaDataHolder.get(),
        )
    }

    override fun onAdBreakFinished() {
        videoAnalytics.reportAdBreakEnded()
    }

    override fun onPlaybackDurationChanged(durationMs: Long) {
        metaDataHolder.updateDuration(durationMs)
        videoAnalytics.setContentInfo(metaDataHolder.get())
    }

    override fun onPlaybackPositionChanged(positionMs: Long) {
        // Head time is passed as a Long, unlike the seek positions, which are narrowed to Int.
        videoAnalytics.reportPlaybackMetric("Conviva.playback_head_time", positionMs)
    }

    private fun startTracking(info: Meta) {
        // Clearing before subscribing means only the most recent session's id result can reach the
        // callback.
        disposable.clear()
        disposable.add(
            idManager
                .getConvivaId()
                .onResult({ userId ->
                    metaDataHolder.updateMeta(info)
                    metaDataHolder.updateUserId(userId)
                    metaDataHolder.updateRegion(regionProvider.getRegion())
                    reportPlaybackStart()
                })
        )
    }

    private fun reportPlaybackStart() {
        videoAnalytics.reportPlaybackRequested(metaDataHolder.get())
    }

    private fun resetSession() {
        disposable.clear()
        // This runs on every session start too, including the first, before any playback was
        // requested.
        videoAnalytics.reportPlaybackEnded()
        metaDataHolder.clear()
        averageBitrateCalculator.clear()
    }

    private fun reportLastAverageBitrate() {
        val lastBitrate = averageBitrateCalculator.getLastAverageBitrate()
        if (lastBitrate > 0) {
            videoAnalytics.reportPlaybackMetric(
                "Conviva.playback_avg_bitrate",
                lastBitrate.bitrateToKbits()
            )
        }
        averageBitrateCalculator.clear()
    }

    companion object {
        /**
         * Only SERVER_SIDE becomes Conviva's server-side type; every other AdTechnology value is
         * reported as client-side.
         */
        fun AdTechnology.toAdType(): ConvivaSdkConstants.AdType =
            when (this) {
                AdTechnology.SERVER_SIDE -> ConvivaSdkConstants.AdType.SERVER_SIDE
                else -> ConvivaSdkConstants.AdType.CLIENT_SIDE
            }
    }
}
