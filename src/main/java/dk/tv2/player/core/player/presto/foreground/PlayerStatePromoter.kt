/*
 * Listens to the player's state, format, track-selection and dropped-frame callbacks and re-sends
 * them as Player.Listener and Player.ErrorListener events. Controller states become idle, playing,
 * pausing, buffering and finished notifications. An isBuffering flag makes sure
 * buffering-finished, and the subtitle check that follows it, are sent only after a matching
 * buffering start. Model changes trigger stream type and thumbnail reports. Quality events are
 * combined with the buffer length read at that moment.
 */
package dk.tv2.player.core.player.presto.foreground

import androidx.compose.runtime.internal.StabilityInferred

import com.branovex.android.player.AbstractPlayerListener
import com.branovex.android.player.PlayerController
import com.branovex.android.player.PlayerView
import com.branovex.android.player.TrackSelectionListener
import com.branovex.android.player.exceptions.BranovexPlayerException
import com.branovex.android.player.models.AudioTrack
import com.branovex.android.player.models.SubtitleTrack
import com.branovex.android.player.models.VideoTrack
import com.branovex.android.player.models.VideoTrackQuality
import com.google.android.exoplayer2.Format

import dk.tv2.player.core.player.Player
import dk.tv2.player.core.player.StreamAudioQuality
import dk.tv2.player.core.player.StreamQuality
import dk.tv2.player.core.player.presto.DroppedFramesListener
import dk.tv2.player.core.player.presto.VideoQualityChangeListener
import dk.tv2.player.core.player.presto.subtitles.PrestoSubtitlesAvailability
import dk.tv2.player.core.player.presto.thumbnails.PrestoThumbnailsAvailability
import dk.tv2.player.core.subtitles.SubtitlesAvailability
import dk.tv2.player.core.utils.extension.register

import java.util.concurrent.TimeUnit

/**
 * Promotes state from various player objects to the registered listeners
 */
@StabilityInferred(parameters = 0)
internal class PlayerStatePromoter(
    private val subtitlesAvailability: SubtitlesAvailability,
    private val thumbnailsAvailability: PrestoThumbnailsAvailability,
    private val streamTypeProvider: PrestoStreamTypeProvider,
    private val streamStatusProvider: PrestoStreamStateProvider,
    private val bufferLengthProvider: PrestoBufferLengthProvider
) : AbstractPlayerListener(), VideoQualityChangeListener, TrackSelectionListener, DroppedFramesListener {

    /**
     * Builds every provider from the same PlayerView, so all of them query one player.
     */
    constructor(view: PlayerView) : this(
        PrestoSubtitlesAvailability(view),
        PrestoThumbnailsAvailability(view),
        PrestoStreamTypeProvider(view),
        PrestoStreamStateProvider(view),
        PrestoBufferLengthProvider(view)
    )

    /**
     * Only notifyIdle and notifyFinished iterate a copy of this list. Every other dispatch
     * iterates it directly, so listeners should not unsubscribe from within those callbacks.
     */
    private val listeners = mutableListOf<Player.Listener>()
    private val errorListeners = mutableListOf<Player.ErrorListener>()
    /**
     * Set when a Buffering state arrives and cleared by notifyBufferingFinished. It pairs each
     * onBufferingFinished with an earlier onBufferingStarted.
     */
    private var isBuffering = false

    fun addListener(listener: Player.Listener) {
        listeners.register(listener)
    }

    fun addListener(listener: Player.ErrorListener) {
        errorListeners.register(listener)
    }

    fun removeListener(listener: Player.Listener) {
        listeners.remove(listener)
    }

    fun removeListener(listener: Player.ErrorListener) {
        errorListeners.remove(listener)
    }

    override fun onPlaybackPositionChanged(playbackPositionMs: Long) {
        listeners.forEach {
            it.onPlaybackPositionChanged(playbackPositionMs)
        }
    }

    override fun onDurationChanged(durationUs: Long) {
        // TimeUnit truncates, so for example 1,999,999 µs becomes 1,999 ms.
        val durationMs = TimeUnit.MICROSECONDS.toMillis(durationUs)
        listeners.forEach {
            it.onPlaybackDurationChanged(durationMs)
        }
    }

    override fun onStateChanged(state: PlayerController.State) {
        // Playing, Pausing, Idle and Finished each close any open buffering period first.
        // Listeners therefore see onBufferingFinished before the new state.
        when (state) {
            PlayerController.State.Idle -> notifyIdle()
            PlayerController.State.Playing -> notifyPlaying()
            PlayerController.State.Pausing -> notifyPausing()
            PlayerController.State.Buffering -> notifyBufferingStarted()
            PlayerController.State.Finished -> notifyFinished()
            else -> Unit // Nothing to do.
        }
    }

    override fun onVideoFormatChange(format: Format, trigger: Int, mediaTimeMs: Long, quality: VideoTrackQuality?) {
        val preBufferTimeMs = bufferLengthProvider.bufferLength
        // Uses the track quality when one is given and falls back to the raw format when it is
        // null.
        val streamQuality = quality?.let { StreamQuality.from(it, preBufferTimeMs) }
            ?: StreamQuality.from(format, preBufferTimeMs)
        listeners.forEach {
            it.onStreamQualityChanged(streamQuality)
        }
    }

    /**
     * Sends the same event as a format change, but always builds it from the selected quality.
     * reason, description, bufferDuration and bitrateEstimate are not used.
     */
    override fun onVideoQualitySelectionChanged(quality: VideoTrackQuality, reason: Int, description: String?, bufferDuration: Long, bitrateEstimate: Long) {
        val preBufferTimeMs = bufferLengthProvider.bufferLength
        val streamQuality = StreamQuality.from(quality, preBufferTimeMs)
        listeners.forEach {
            it.onStreamQualityChanged(streamQuality)
        }
    }

    override fun onAudioTrackChanged(audioTrack: AudioTrack?) {
        // audioTrack may be null and is passed to StreamAudioQuality.from unchanged.
        val streamAudioQuality = StreamAudioQuality.from(audioTrack)
        listeners.forEach {
            it.onStreamAudioQualityChanged(streamAudioQuality)
        }
    }

    override fun onError(error: BranovexPlayerException) {
        // Closes any open buffering period, so onBufferingFinished reaches ordinary listeners
        // before error listeners get onPlayerError.
        notifyBufferingFinished()
        // toList() makes sure subscribers can unsubscribe during event notification
        errorListeners.toList().forEach { it.onPlayerError(error) }
    }

    override fun onDroppedFrames(count: Int, elapsedMs: Long) {
        listeners.forEach {
            it.onDroppedFrames(count, elapsedMs)
        }
    }

    // Not in use.
    override fun onSubtitleFormatChange(format: Format, trigger: Int, mediaTimeMs: Long) = Unit

    // Not in use.
    override fun onSubtitleTrackChanged(subtitleTrack: SubtitleTrack?) = Unit

    // Not in use.
    override fun onVideoTrackChanged(videoTrack: VideoTrack?) = Unit

    /**
     * Stream type and thumbnail availability are both reported again on every model change.
     */
    override fun onPlayerModelChanged() {
        notifyStreamType()
        notifyThumbnailsAvailability()
    }

    private fun notifyBufferingStarted() {
        // Two Buffering states in a row send onBufferingStarted twice, but only one
        // onBufferingFinished follows.
        isBuffering = true
        listeners.forEach { it.onBufferingStarted() }
    }

    private fun notifyBufferingFinished() {
        // Does nothing unless a buffering period is open. This is the only caller of
        // notifySubtitlesAvailability, so subtitle availability is reported once for each
        // buffering period that ends.
        if (isBuffering) {
            isBuffering = false
            listeners.forEach { it.onBufferingFinished() }
            notifySubtitlesAvailability()
        }
    }

    private fun notifyPlaying() {
        notifyBufferingFinished()
        listeners.forEach { it.onPlaying() }
    }

    private fun notifyPausing() {
        notifyBufferingFinished()
        listeners.forEach { it.onPausing() }
    }

    private fun notifyFinished() {
        notifyBufferingFinished()
        // toList() makes sure subscribers can unsubscribe during event notification
        listeners.toList().forEach { it.onFinished() }
    }

    private fun notifyIdle() {
        notifyBufferingFinished()
        // toList() makes sure subscribers can unsubscribe during event notification
        listeners.toList().forEach { it.onIdle() }
    }

    private fun notifySubtitlesAvailability() {
        // Listeners get exactly one of the two subtitle callbacks, depending on the availability
        // check at this moment.
        if (subtitlesAvailability.isAvailable()) {
            listeners.forEach { it.onSubtitlesAvailable() }
        } else {
            listeners.forEach { it.onSubtitlesNotAvailable() }
        }
    }

    private fun notifyStreamType() {
        // No live or VOD callback is sent while the stream state provider reports idle.
        if (!streamStatusProvider.isIdle) {
            if (streamTypeProvider.isLive()) {
                listeners.forEach { it.onLive() }
            } else {
                listeners.forEach { it.onVod() }
            }
        }
    }

    private fun notifyThumbnailsAvailability() {
        // Listeners get exactly one of the two thumbnail callbacks for each model change.
        if (thumbnailsAvailability.isAvailable) {
            listeners.forEach { it.onThumbnailsAvailable() }
        } else {
            listeners.forEach { it.onThumbnailsNotAvailable() }
        }
    }
}
