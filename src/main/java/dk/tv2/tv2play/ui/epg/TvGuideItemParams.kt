/*
 * Supplies the EPG's fixed day item width and a composable rule that sizes an item as a fraction
 * of its container based on whether the device is a tablet and in portrait.
 */
package dk.tv2.tv2play.ui.epg

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.utils.compose.ScreenConfiguration

@Immutable
object TvGuideItemParams {
    val dayItemWidth = 64.dp

    @Composable
    fun itemWidth(containerWidth: Dp): Dp {
        // For a 400.dp container this gives 300.dp on a portrait tablet, 180.dp on a tablet in
        // other orientations and 360.dp otherwise.
        return when {
            ScreenConfiguration.isTablet() -> {
                when {
                    ScreenConfiguration.isPortrait() -> {
                        containerWidth * .75f
                    }

                    else -> {
                        containerWidth * .45f
                    }
                }
            }

            else -> {
                containerWidth * .9f
            }
        }
    }
}
