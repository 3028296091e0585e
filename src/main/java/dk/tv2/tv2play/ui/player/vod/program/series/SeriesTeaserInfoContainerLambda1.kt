/*
 * Renders TitleTeaserInfoContainer with a fixed set of sample strings. The color argument is a hex
 * string converted from a theme color, read inside the composable.
 */
package dk.tv2.tv2play.ui.player.vod.program.series

import androidx.compose.runtime.Composable

import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.color.ColorUtils

internal object SeriesTeaserInfoContainerLambda1 {
    @Composable
    operator fun invoke() {
        TitleTeaserInfoContainer("https://cdn.example/45951981-8438-4b9c-a98e-8facb18ab997.svg", "Kræver SkyShowtime", ColorUtils.toHex(PlayTheme.colors.brightSand), "Yellowstone", "Drama  •  5 sæsoner  •  ", "https://cdn.example/15_invert.svg", "Next episode tomorrow")
    }
}
