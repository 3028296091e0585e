/*
 * Renders TitleArtTeaserInfoContainer with every argument filled, including an extra leading image
 * URL. This is the fullest of the teaser samples.
 */
package dk.tv2.tv2play.ui.player.vod.program.series

import androidx.compose.runtime.Composable

import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.color.ColorUtils

internal object SeriesTeaserInfoContainerLambda2 {
    @Composable
    operator fun invoke() {
        TitleArtTeaserInfoContainer("https://images.example/6a880886-8076-4094-9948-779ec7f78cd8.svg", "https://cdn.example/45951981-8438-4b9c-a98e-8facb18ab997.svg", "Kræver SkyShowtime", ColorUtils.toHex(PlayTheme.colors.brightSand), "Yellowstone", "Drama  •  5 sæsoner  •  ", "https://cdn.example/15_invert.svg", "Next episode tomorrow")
    }
}
