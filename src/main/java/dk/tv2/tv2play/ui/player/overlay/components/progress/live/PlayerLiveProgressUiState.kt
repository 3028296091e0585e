/*
 * Holds Compose-observable progress and time labels for a live window; setProgress is the only
 * writer of all three.
 */
package dk.tv2.tv2play.ui.player.overlay.components.progress.live

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import dk.tv2.tv2play.utils.time.LivePlaybackTimeFormatter

class PlayerLiveProgressUiState() {
    private val timeFormatter = LivePlaybackTimeFormatter()

    var progress by mutableFloatStateOf(0f)
        private set
    var currentTimeLabel by mutableStateOf("")
        private set
    var endTimeLabel by mutableStateOf("")
        private set

    fun setProgress(start: Int, stop: Int, currentTimeSeconds: Int) {
        // Float division, so start 100, stop 400 and current 250 give 0.5; values outside the
        // window are not clamped, and stop equal to start gives NaN or infinity rather than an
        // exception.
        progress = (currentTimeSeconds - start).toFloat() / (stop - start)
        currentTimeLabel = timeFormatter.formatSec(currentTimeSeconds)
        endTimeLabel = timeFormatter.formatSec(stop)
    }
}
