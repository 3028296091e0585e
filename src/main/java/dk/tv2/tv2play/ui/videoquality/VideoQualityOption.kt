/*
 * Lists the selectable video quality choices, each tied to the string resource used as its title.
 */
package dk.tv2.tv2play.ui.videoquality

import androidx.annotation.StringRes
import dk.tv2.tv2play.R

enum class VideoQualityOption(@StringRes val titleResId: Int) {
    AUTOMATIC(R.string.video_quality_option_automatic),
    HIGH(R.string.video_quality_option_high),
    LOW(R.string.video_quality_option_low)
}
