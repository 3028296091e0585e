/*
 * Translates callbacks from the player controller (state, position, duration, track and quality
 * changes, and errors) into Player.Listener and Player.ErrorListener notifications. It implements
 * three listener interfaces, so one instance can be registered for player, format-change and
 * track-selection events. Listeners are kept in two lists. Each dispatch loops over a snapshot
 * copy, so a listener may add or remove itself during a callback. A buffering flag pairs each
 * buffering-started notification with at most one buffering-finished, which is sent on playing,
 * pausing, finished or idle states, or on an error.
 */
package dk.tv2.player.core.player.presto.background

import com.branovex.android.player.AbstractPlayerListener
import com.branovex.android.player.PlayerController.State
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
import dk.tv2.player.core.player.presto.VideoQualityChangeListener
import dk.tv2.player.core.utils.extension.register
import java.util.concurrent.TimeUnit

class BackgroundPlayerStatePromoter : AbstractPlayerListener(), VideoQualityChangeListener,
    TrackSelectionListener {
    private val listeners: MutableList<Player.Listener> = ArrayList()
    private val errorListeners: MutableList<Player.ErrorListener> = ArrayList()
    /**
     * Set when the Buffering state arrives and cleared by notifyBufferingFinished, so
     * onBufferingFinished fires at most once per buffering period.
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
        for (listener in listeners.toList()) {
            listener.onPlaybackPositionChanged(playbackPositionMs)
        }
    }

    override fun onDurationChanged(timeUs: Long) {
        // The controller reports duration in microseconds while listeners get milliseconds; for
        // example, 90,000,000 µs becomes 90,000 ms, with any sub-millisecond remainder truncated.
        val timeMs = TimeUnit.MICROSECONDS.toMillis(timeUs)
        for (listener in listeners.toList()) {
            listener.onPlaybackDurationChanged(timeMs)
        }
    }

    override fun onStateChanged(state: State) {
        // States other than the five mapped below are ignored and leave the buffering flag
        // unchanged.
        when (state) {
            State.Buffering -> notifyBufferingStarted()
            State.Playing -> notifyPlaying()
            State.Pausing -> notifyPausing()
            State.Finished -> notifyFinished()
            State.Idle -> notifyIdle()
            else -> {}
        }
    }

    /**
     * Video and subtitle track changes are not forwarded; listeners learn of video quality through
     * the quality-selection and format-change callbacks instead.
     */
    override fun onVideoTrackChanged(videoTrack: VideoTrack?) {}
    override fun onAudioTrackChanged(audioTrack: AudioTrack?) {
        val audioQuality = StreamAudioQuality.from(audioTrack)
        for (listener in listeners.toList()) {
            listener.onStreamAudioQualityChanged(audioQuality)
        }
    }

    override fun onSubtitleTrackChanged(subtitleTrack: SubtitleTrack?) {}

    // A player model change is reported to listeners as a switch to radio playback
    override fun onPlayerModelChanged() {
        for (listener in listeners.toList()) {
            listener.onRadio()
        }
    }

    override fun onError(error: BranovexPlayerException) {
        // An open buffering period is closed before the error is reported, so normal listeners see
        // onBufferingFinished first; the error itself reaches only the error listeners.
        notifyBufferingFinished()
        for (listener in errorListeners.toList()) {
            listener.onPlayerError(error)
        }
    }

    override fun onVideoQualitySelectionChanged(
        videoTrackQuality: VideoTrackQuality, reason: Int,
        description: String?, bufferDuration: Long, bitrateEstimate: Long
    ) {
        // Only the selected quality is used; reason, description, buffer duration and bitrate
        // estimate are ignored.
        val streamQuality = StreamQuality.from(videoTrackQuality)
        for (listener in listeners.toList()) {
            listener.onStreamQualityChanged(streamQuality)
        }
    }

    override fun onVideoFormatChange(format: Format, trigger: Int, mediaTimeMs: Long, trackQuality:VideoTrackQuality?) {
        val streamQuality: StreamQuality
        // The track quality is preferred when it is present, and the raw format is used only when
        // it is null; both paths emit the same onStreamQualityChanged event.
        streamQuality = if (trackQuality == null) {
            StreamQuality.from(format)
        } else {
            StreamQuality.from(trackQuality)
        }
        for (listener in listeners.toList()) {
            listener.onStreamQualityChanged(streamQuality)
        }
    }

    override fun onSubtitleFormatChange(format: Format, trigger: Int, mediaTimeMs: Long) {}
    private fun notifyBufferingStarted() {
        // The flag is set before listeners run, and each Buffering state notifies again even if
        // buffering was already reported.
        isBuffering = true
        for (listener in listeners.toList()) {
            listener.onBufferingStarted()
        }
    }

    private fun notifyBufferingFinished() {
        // This guard makes the call a no-op when no buffering was reported; for example, Playing
        // followed by Pausing without Buffering sends no onBufferingFinished.
        if (isBuffering) {
            isBuffering = false
            for (listener in listeners.toList()) {
                listener.onBufferingFinished()
            }
        }
    }

    private fun notifyPlaying() {
        // Buffering finished is sent before onPlaying, so listeners see buffering end before
        // playback starts.
        notifyBufferingFinished()
        for (listener in listeners.toList()) {
            listener.onPlaying()
        }
    }

    private fun notifyPausing() {
        notifyBufferingFinished()
        for (listener in listeners.toList()) {
            listener.onPausing()
        }
    }

    private fun notifyFinished() {
        notifyBufferingFinished()
        for (listener in listeners.toList()) {
            listener.onFinished()
        }
    }

    private fun notifyIdle() {
        notifyBufferingFinished()
        for (listener in listeners.toList()) {
            listener.onIdle()
        }
    }
}
