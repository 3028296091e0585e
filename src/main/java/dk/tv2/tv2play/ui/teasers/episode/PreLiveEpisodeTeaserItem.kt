/*
 * Renders the teaser card for an episode that is not yet live. The card has a 16:9 image area,
 * where the teaser image and provider logo get a premiere badge overlaid, and a text body below
 * it. The whole card is one clickable box whose size comes from EpisodeTeaserParams.adaptiveSize,
 * which switches on the item's isGrid flag.
 */
package dk.tv2.tv2play.ui.teasers.episode

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem
import dk.tv2.tv2play.utils.compose.teaser.EpisodeTeaserTopSection
import dk.tv2.tv2play.utils.compose.teaser.UpcomingEpisodeBody

/**
 * The click callback takes no arguments, so the caller must capture which episode it belongs to.
 */
@Composable
fun PreLiveEpisodeTeaserItem(
    episodeViewData: EntityListItem.EpisodeListItem,
    onEpisodeTeaserClicked: () -> Unit,
) {
    // adaptiveSize resolves only inside the with(EpisodeTeaserParams) scope. Because clickable
    // comes after it, the tap area matches the adapted size.
    Box(
        modifier = with(EpisodeTeaserParams) { Modifier.adaptiveSize(episodeViewData.isGrid) }
            .clickable { onEpisodeTeaserClicked() },
        contentAlignment = Alignment.TopStart,
    ) {
        // The image height follows the card width, so a 320 dp wide card gives a 180 dp image (320
        // / 1.7777778), and the body is stacked below it.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // 16:9 image area
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.7777778f),
                contentAlignment = Alignment.TopStart
            ) {
                // The premiere drawable sits in the top-start corner of the top section's overlay
                // box.
                EpisodeTeaserTopSection(
                    teaserImageUrl = episodeViewData.teaserImageUrl,
                    contentProviderLogoUrl = episodeViewData.teaserContentProviderLogoUrl,
                    overlayContent = {
                        Image(
                            painter = painterResource(id = R.drawable.premiere),
                            contentDescription = "",
                            modifier = Modifier
                        )
                    }
                )
            }
            // The body box has no size modifier, so it adds only the height its text needs.
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                UpcomingEpisodeBody(
                    title = episodeViewData.teaserTitle,
                    subtitle = episodeViewData.teaserSubtitle,
                    teaserLabel = episodeViewData.teaserLabel
                )
            }
        }
    }
}

@Preview
@Composable
private fun PreLiveEpisodeTeaserItemPreview() {
    PlayTheme {
        // first() throws if the dummy list holds no EpisodeListItem, and the preview ignores
        // clicks.
        PreLiveEpisodeTeaserItem(
            getDummyViewModels().filterIsInstance<EntityListItem.EpisodeListItem>().first(),
            {})
    }
}
