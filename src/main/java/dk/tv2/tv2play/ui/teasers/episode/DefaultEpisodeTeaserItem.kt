/*
 * Draws one episode teaser card: an outer box, sized by EpisodeTeaserParams from the grid flag,
 * holds a column with a 16:9 image area, an optional label and the title and subtitle body. The
 * whole card, not just the image, passes taps to the caller's callback. A private preview renders
 * the card with test data inside the app theme.
 */
package dk.tv2.tv2play.ui.teasers.episode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem
import dk.tv2.tv2play.utils.compose.teaser.DefaultEpisodeBody
import dk.tv2.tv2play.utils.compose.teaser.EpisodeTeaserTopSection
import dk.tv2.tv2play.utils.compose.teaser.TeaserLabel

@Composable
fun DefaultEpisodeTeaserItem(
    episodeViewData: EntityListItem.EpisodeListItem,
    onEpisodeTeaserClicked: () -> Unit
) {
    // adaptiveSize is reached through with(EpisodeTeaserParams); clickable is applied after it, so
    // the tap area covers the sized box.
    Box(
        modifier = with(EpisodeTeaserParams) { Modifier.adaptiveSize(episodeViewData.isGrid) }
            .clickable(onClick = onEpisodeTeaserClicked),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 16:9 image area
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f),
                contentAlignment = Alignment.TopStart
            ) {
                // The image URL and logo URL are passed by position, so their order must match the
                // callee's parameters.
                EpisodeTeaserTopSection(
                    episodeViewData.teaserImageUrl,
                    episodeViewData.teaserContentProviderLogoUrl
                )
            }
            // The label is drawn only when its title has text; otherwise the body sits right under
            // the image, with only its 4 dp top padding between them.
            if (episodeViewData.teaserLabel.title.isNotEmpty()) {
                TeaserLabel(episodeViewData.teaserLabel)
            }
            Box(
                modifier = Modifier.padding(top = 4.dp),
                contentAlignment = Alignment.TopStart
            ) {
                DefaultEpisodeBody(
                    episodeViewData.teaserTitle,
                    episodeViewData.teaserSubtitle
                )
            }
        }
    }
}

@Preview
@Composable
private fun DefaultEpisodeTeaserItemPreview() {
    // The preview is wrapped in PlayTheme so the theme's values are available when it renders.
    PlayTheme {
        DefaultEpisodeTeaserItem(
            episodeViewData = TestData.episodeTeaserDefault(),
            onEpisodeTeaserClicked = {})
    }
}
