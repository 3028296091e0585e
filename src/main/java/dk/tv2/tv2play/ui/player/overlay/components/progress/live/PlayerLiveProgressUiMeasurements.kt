package dk.tv2.tv2play.ui.player.overlay.components.progress.live

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

class PlayerLiveProgressUiMeasurements(progressWidth: Int) {
    private var progressWidth by mutableIntStateOf(progressWidth)
    /**
     * Zero until the first placement pass writes the measured label widths.
     */
    var currentTimeTextWidth by mutableIntStateOf(0)
    var endTimeTextWidth by mutableIntStateOf(0)
    var progress by mutableFloatStateOf(0f)

    /**
     * Right edge of the centered label. For example, width 300, progress 0.3 and label 40 give 90
     * + 20 = 110, which stays visible while below 300 - 40 = 260.
     */
    private val progressEndPosition: Float
        get() = progressWidth * progress + currentTimeTextWidth / 2

    // Centers the current time label on the progress position, kept inside the available width
    val currentTimeTextOffset: Int
        get() = ((progressWidth * progress).toInt() - currentTimeTextWidth / 2)
            .coerceIn(0..(progressWidth - currentTimeTextWidth).coerceAtLeast(1))

    // Hides the current time label once it would run into the end time label
    val currentTimeTextAlpha: Float
        get() = if (progressEndPosition > progressWidth - endTimeTextWidth) 0f else 1f
}
