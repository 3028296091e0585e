/*
 * Draws one continue-watching episode card for a horizontal row: a 16:9 teaser image, an optional
 * label, a one-line title and subtitle beside an options icon, and a progress bar. The two
 * callbacks are tied to separate touch targets. Tapping the image calls onEpisodeTeaserClicked,
 * while onOptionsClicked fires only from the icon.
 */
package dk.tv2.tv2play.ui.teasers.continuewatching

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.teasers.episode.EpisodeTeaserParams
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem
import dk.tv2.tv2play.utils.compose.PlayLinearProgressIndicator
import dk.tv2.tv2play.utils.compose.teaser.DefaultEpisodeBody
import dk.tv2.tv2play.utils.compose.teaser.EpisodeTeaserTopSection
import dk.tv2.tv2play.utils.compose.teaser.TeaserLabel

/**
 * The title text and progress bar have no click handler, so taps on them do nothing; only the
 * image area and the icon react.
 */
@Composable
fun RowContinueWatchingTeaserItem(
    episodeViewData: EntityListItem.EpisodeListItem,
    onEpisodeTeaserClicked: () -> Unit,
    onOptionsClicked: () -> Unit
) {
    // The whole card is sized by adaptiveSize from EpisodeTeaserParams, so the image width and
    // every section below follow that size.
    Box(
        modifier = with(EpisodeTeaserParams) { Modifier.adaptiveSize(false) }, contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The width fills the card and the height follows the ratio, so a width of 160dp gives
            // a height of 90dp; the 9f keeps this float division, because integer 16 / 9 would
            // give 1.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16 / 9f)
                    .clickable(
                        onClick = onEpisodeTeaserClicked
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // The overlay slot is left empty, so nothing is drawn over the image and logo.
                EpisodeTeaserTopSection(
                    teaserImageUrl = episodeViewData.teaserImageUrl,
                    contentProviderLogoUrl = episodeViewData.teaserContentProviderLogoUrl,
                    overlayContent = {}
                )
            }
            // When the label title is empty, the label is skipped entirely and leaves no gap
            // between the image and the text.
            if (episodeViewData.teaserLabel.title.isNotEmpty()) {
                TeaserLabel(
                    episodeViewData.teaserLabel
                )
            }

            Column(
                modifier = Modifier.padding(top = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f) gives the text whatever width the icon leaves, which keeps the
                    // icon at the end of the row; maxLines = 1 cuts longer titles instead of
                    // letting them wrap.
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        DefaultEpisodeBody(
                            title = episodeViewData.teaserTitle,
                            subtitle = episodeViewData.teaserSubtitle,
                            maxLines = 1
                        )
                    }

                    // The icon is the only element that calls onOptionsClicked.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_options),
                        contentDescription = "Continue watching options",
                        tint = PlayTheme.colors.neutralWhite,
                        modifier = Modifier.clickable(onClick = onOptionsClicked)
                    )
                }

                // The watched fraction, 0 to 1, as the mapper computes it.
                PlayLinearProgressIndicator(
                    progress = episodeViewData.progress,
                    modifier = Modifier.padding(top = 6.dp)
                )
            }
        }
    }
}

@Preview
@Composable
private fun ContinueWatchingTeaserItemPreview() {
    PlayTheme {
    }
}
