/*
 * Draws a continue-watching episode teaser as a clickable card for a grid. EpisodeTeaserLayout
 * takes three slots, all filled from the given EpisodeListItem: a 16:9 image area with the
 * provider logo, an optional label, and a body with the title and subtitle, an options icon and a
 * progress bar. The caller supplies two callbacks: one for a tap on the card and one for a tap on
 * the options icon.
 */
package dk.tv2.tv2play.ui.teasers.continuewatching

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import dk.tv2.tv2play.utils.compose.teaser.EpisodeTeaserLayout
import dk.tv2.tv2play.utils.compose.teaser.EpisodeTeaserTopSection
import dk.tv2.tv2play.utils.compose.teaser.TeaserLabel

@Composable
fun GridContinueWatchingTeaserItem(
    episodeViewData: EntityListItem.EpisodeListItem,
    onOptionsClicked: () -> Unit,
    onEpisodeTeaserClicked: () -> Unit,
) {
    // adaptiveSize is called inside with(EpisodeTeaserParams) because it is an extension declared
    // in that scope, and it sets the card's size before the background and click handler are
    // added.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = with(EpisodeTeaserParams) { Modifier.adaptiveSize(true) }
            .background(PlayTheme.colors.neutralMidnight)
            .clickable(
                enabled = true,
                onClickLabel = null,
                role = null,
                onClick = onEpisodeTeaserClicked,
            ),
    ) {
        EpisodeTeaserLayout(
            topSection = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(16f / 9f),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The empty overlayContent means nothing is drawn over the teaser image.
                    EpisodeTeaserTopSection(
                        teaserImageUrl = episodeViewData.teaserImageUrl,
                        contentProviderLogoUrl = episodeViewData.teaserContentProviderLogoUrl,
                        overlayContent = {},
                    )
                }
            },
            label = {
                if (episodeViewData.teaserLabel.title.isNotEmpty()) {
                    // This runs only when the label's title is non-empty, so an empty title leaves
                    // the label slot blank.
                    TeaserLabel(episodeViewData.teaserLabel)
                }
            },
            content = {
                Column(
                    modifier = Modifier.padding(top = 10.dp, bottom = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // weight(1f) gives the text all the row width the icon does not use, which
                        // keeps the icon at the end edge, and maxLines = 1 keeps long titles from
                        // pushing the row taller.
                        Box(
                            modifier = Modifier.weight(1f),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            DefaultEpisodeBody(
                                title = episodeViewData.teaserTitle,
                                subtitle = episodeViewData.teaserSubtitle,
                                maxLines = 1,
                            )
                        }
                        // The icon has its own clickable inside the card's clickable, and in
                        // Compose the innermost handler consumes the tap, so tapping the icon
                        // calls onOptionsClicked instead of onEpisodeTeaserClicked.
                        Icon(
                            painter = painterResource(dk.tv2.tv2play.R.drawable.ic_options),
                            contentDescription = "Continue watching options",
                            modifier = Modifier.clickable(onClick = onOptionsClicked),
                            tint = PlayTheme.colors.neutralWhite,
                        )
                    }
                    // This 6 dp spacer separates the text row from the progress bar beneath it.
                    Spacer(Modifier.height(6.dp))
                    PlayLinearProgressIndicator(progress = episodeViewData.progress)
                }
            },
        )
    }
}

@Preview
@Composable
private fun GridContinueWatchingTeaserItemPreview() {
    PlayTheme {
    }
}
