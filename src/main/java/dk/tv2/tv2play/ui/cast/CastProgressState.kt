/*
 * Holds the cast progress bar's fraction, duration and time labels in Compose snapshot state, so
 * readers recompose on change. Writes go through the public wrappers, because the backing
 * properties have private setters.
 */
package dk.tv2.tv2play.ui.cast

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class CastProgressState(
    currentProgress: Float = 0F,
    duration: Long = 0L,
    currentTime: String = "",
    endTime: String = ""
) {
    /**
     * No range is enforced here, so callers supply the fraction, for example one from
     * CastLiveProgressResolver.
     */
    var progress by mutableFloatStateOf(currentProgress)
        private set
    var duration by mutableLongStateOf(duration)
        private set
    var currentTimeLabel by mutableStateOf(currentTime)
        private set
    var endTimeLabel by mutableStateOf(endTime)
        private set

    var currentProgress: Float
        get() = progress
        set(progress) {
            this.progress = progress
        }

    var currentTime: String
        get() = currentTimeLabel
        set(currentTime) {
            this.currentTimeLabel = currentTime
        }

    var endTime: String
        get() = endTimeLabel
        set(endTime) {
            this.endTimeLabel = endTime
        }

    var videoDuration: Long
        get() = duration
        set(videoDuration) {
            duration = videoDuration
        }
}
