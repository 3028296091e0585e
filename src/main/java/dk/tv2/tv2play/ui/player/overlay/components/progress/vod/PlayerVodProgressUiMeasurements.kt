/*
 * Holds measured pixel sizes of the VOD slider parts and derives label and thumbnail placement
 * from them on each read.
 */
package dk.tv2.tv2play.ui.player.overlay.components.progress.vod

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

class PlayerVodProgressUiMeasurements() {
    var thumbPosition by mutableIntStateOf(0)
    var sliderWidth by mutableIntStateOf(0)
    var progressTextWidth by mutableIntStateOf(0)
    var remainingTextWidth by mutableIntStateOf(0)
    var thumbnailWidth by mutableIntStateOf(0)

    /**
     * Centres the label on the thumb but keeps it inside the slider, e.g. width 300, label 40 and
     * thumb 10 give -10, clamped to 0.
     */
    val progressTextOffset: Int
        get() = (thumbPosition - (progressTextWidth / 2))
            .coerceIn(0..(maxOf(0, sliderWidth - progressTextWidth)))

    /**
     * Hides the progress label once its right edge would pass the left edge of the remaining
     * label.
     */
    val progressAlpha: Float
        get() = if (thumbPosition + (progressTextWidth / 2) > sliderWidth - remainingTextWidth)
            0f
        else
            1f

    val thumbnailOffset: Int
        get() = (thumbPosition - (thumbnailWidth / 2))
            .coerceIn(0..(maxOf(0, sliderWidth - thumbnailWidth)))
}
