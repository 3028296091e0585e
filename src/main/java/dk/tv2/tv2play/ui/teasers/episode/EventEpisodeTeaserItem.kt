/*
 * Draws one event-episode teaser as a clickable card: a 16:9 image area with the provider logo, an
 * optional label, then title and subtitle. Its size comes from adaptiveSize, so grid items stretch
 * to full width while list items take the fixed teaser dimensions. A tap anywhere on the card
 * calls the passed callback.
 */
package dk.tv2.tv2play.ui.teasers.episode

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.teasers.episode.EpisodeTeaserParams.adaptiveSize
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem
import dk.tv2.tv2play.utils.compose.teaser.DefaultEpisodeBody
import dk.tv2.tv2play.utils.compose.teaser.EpisodeTeaserTopSection
import dk.tv2.tv2play.utils.compose.teaser.TeaserLabel

@Composable
fun EventEpisodeTeaserItem(
    episodeViewData: EntityListItem.EpisodeListItem,
    onEpisodeTeaserClicked: () -> Unit
) {
    // The click handler sits on the outer box, so image, label and text all share one touch
    // target.
    Box(
        modifier = Modifier.adaptiveSize(episodeViewData.isGrid)
            .clickable { onEpisodeTeaserClicked() },
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The height follows from the full width at 16:9; a 320 dp wide card gets a 180 dp
            // tall image.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f),
                contentAlignment = Alignment.TopStart
            ) {
                // The overlay lambda is empty, so nothing is drawn over the image.
                EpisodeTeaserTopSection(
                    teaserImageUrl = episodeViewData.teaserImageUrl,
                    contentProviderLogoUrl = episodeViewData.teaserContentProviderLogoUrl,
                    overlayContent = { }
                )
            }
            // The label is skipped when its title is empty, so no blank label row appears.
            if (episodeViewData.teaserLabel.title.isNotEmpty()) {
                TeaserLabel(episodeViewData.teaserLabel)
            }
            // 4 dp of top padding separates the title and subtitle from the image or label above.
            Box(
                modifier = Modifier.padding(top = 4.dp),
                contentAlignment = Alignment.TopStart
            ) {
                DefaultEpisodeBody(episodeViewData.teaserTitle, episodeViewData.teaserSubtitle)
            }
        }
    }
}

@Preview
@Composable
private fun EventEpisodeTeaserItemPreview() {
    PlayTheme { }
}
