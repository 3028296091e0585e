/*
 * Holds VOD progress as a fraction plus the duration in Compose state, and derives millisecond
 * positions, formatted labels and an ending flag from them on each read. Callers set the duration
 * before calling updateProgressMs, since that method divides by it; seeking and thumbnail state
 * are stored exactly as given.
 */
package dk.tv2.tv2play.ui.player.overlay.components.progress.vod

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.ImageBitmap

import dk.tv2.tv2play.ui.player.overlay.PlayerThumbnailState
import dk.tv2.tv2play.utils.time.VodPlaybackTimeFormatter

class PlayerVodProgressUiState() {
    private val timeFormatter = VodPlaybackTimeFormatter

    var progress by mutableFloatStateOf(0f)
        private set
    var durationMs by mutableLongStateOf(0)
        private set
    var thumbnail by mutableStateOf<ImageBitmap?>(null)
        private set
    var thumbnailState by mutableStateOf(PlayerThumbnailState.UNAVAILABLE)
        private set
    private var seekingState by mutableStateOf(PlayerVodProgressSeekingState.IDLE)

    val progressLabel: String get() = timeFormatter.formatMs(progressMs)
    /**
     * The subtraction order makes this negative, e.g. -300,000 for 200,000 ms into 500,000.
     */
    val remainingLabel: String get() = timeFormatter.formatMs(progressMs - durationMs)
    val progressMs: Long get() = (progress * durationMs).toLong()
    val remainingMs: Long get() = durationMs - progressMs

    val isProgressSeeking: Boolean get() = seekingState == PlayerVodProgressSeekingState.SEEKING
    /**
     * True only with 1 to 31,000 ms left, so it is false at exactly the end and whenever the
     * duration is 0.
     */
    val isInVideoEnding: Boolean get() = remainingMs in 1..VOD_ENDING_TIME

    fun updateProgress(newProgress: Float) {
        progress = newProgress
    }

    fun updateProgressMs(newProgressMs: Long) {
        // A zero duration gives NaN or infinity here rather than an exception.
        progress = newProgressMs.toFloat() / durationMs
    }

    fun updateDurationMs(newDuration: Long) {
        durationMs = newDuration
    }

    fun updateThumbnailState(newThumbnailState: PlayerThumbnailState) {
        thumbnailState = newThumbnailState
    }

    fun updateProgressSeekingState(newSeekingState: PlayerVodProgressSeekingState) {
        seekingState = newSeekingState
    }

    fun updateThumbnail(newThumbnail: ImageBitmap) {
        thumbnail = newThumbnail
    }

    companion object {
        private const val VOD_ENDING_TIME = 31_000L
    }
}
