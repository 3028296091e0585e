/*
 * Only the first and last three arguments are non-empty here. This tests the art teaser with the
 * fewest inputs.
 */
package dk.tv2.tv2play.ui.player.vod.program.series

import androidx.compose.runtime.Composable

internal object SeriesTeaserInfoContainerLambda4 {
    @Composable
    operator fun invoke() {
        TitleArtTeaserInfoContainer("https://images.example/6a880886-8076-4094-9948-779ec7f78cd8.svg", "", "", "", "", "Drama  •  5 sæsoner  •  ", "https://images.example/15_invert.svg", "Next episode tomorrow")
    }
}
