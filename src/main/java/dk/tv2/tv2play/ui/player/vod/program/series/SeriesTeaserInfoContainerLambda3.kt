/*
 * The same call as the fully filled art teaser, but the third, fourth and fifth strings are empty.
 * This shows the layout when those fields are blank.
 */
package dk.tv2.tv2play.ui.player.vod.program.series

import androidx.compose.runtime.Composable

internal object SeriesTeaserInfoContainerLambda3 {
    @Composable
    operator fun invoke() {
        TitleArtTeaserInfoContainer("https://images.example/6a880886-8076-4094-9948-779ec7f78cd8.svg", "https://cdn.example/45951981-8438-4b9c-a98e-8facb18ab997.svg", "", "", "", "Drama  •  5 sæsoner  •  ", "https://cdn.example/15_invert.svg", "Next episode tomorrow")
    }
}
