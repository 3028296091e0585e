/*
 * Renders a tappable teaser card for a live episode: a 16:9 image area with the content provider
 * logo and a live icon overlay, followed by title, subtitle, label and a progress bar. Data flows
 * one way from the EpisodeListItem fields into EpisodeTeaserTopSection, LiveEpisodeBody and
 * PlayLinearProgressIndicator, with no state kept here. The card's size comes from
 * EpisodeTeaserParams.adaptiveSize driven by the item's isGrid flag, so one composable serves both
 * grid and non-grid layouts.
 */
package dk.tv2.tv2play.ui.teasers.episode

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.teasers.label.TeaserLabelItem
import dk.tv2.tv2play.ui.teasers.mapper.ContentProviderMapper
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem
import dk.tv2.tv2play.utils.compose.PlayLinearProgressIndicator
import dk.tv2.tv2play.utils.compose.teaser.EpisodeTeaserTopSection
import dk.tv2.tv2play.utils.compose.teaser.LiveEpisodeBody

@Composable
fun LiveEpisodeTeaserItem(
    episodeViewData: EntityListItem.EpisodeListItem,
    onEpisodeTeaserClicked: () -> Unit
) {
    // adaptiveSize is an extension reached through with(EpisodeTeaserParams), and it goes on the
    // outermost Box so the grid or list sizing bounds the image and the body together.
    val adaptiveModifier =
        with(EpisodeTeaserParams) { Modifier.adaptiveSize(episodeViewData.isGrid) }

    Box(
        modifier = adaptiveModifier.clickable {
            onEpisodeTeaserClicked()
        },
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // fillMaxWidth comes before aspectRatio so the height is derived from the width, for
            // example 320dp wide gives 180dp tall.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9),
                contentAlignment = Alignment.TopStart
            ) {
                // Drawn by the top section as its overlay; Color.Unspecified stops Icon from
                // applying the content color, so the drawable keeps its own colors.
                val liveIcon: @Composable () -> Unit = {
                    Icon(
                        modifier = Modifier.padding(horizontal = 4.dp),
                        painter = painterResource(id = R.drawable.live_stream),
                        contentDescription = "Live tag",
                        tint = Color.Unspecified
                    )
                }

                EpisodeTeaserTopSection(
                    teaserImageUrl = episodeViewData.teaserImageUrl,
                    contentProviderLogoUrl = episodeViewData.teaserContentProviderLogoUrl,
                    overlayContent = liveIcon
                )
            }
            // The body and progress bar sit in their own Column directly under the image.
            Column {
                LiveEpisodeBody(
                    title = episodeViewData.teaserTitle,
                    subtitle = episodeViewData.teaserSubtitle,
                    teaserLabel = episodeViewData.teaserLabel
                )
                // The progress value is passed through as-is, with no clamping here, so its range
                // is whatever the mapper put into the item.
                PlayLinearProgressIndicator(
                    progress = episodeViewData.progress,
                    modifier = Modifier.padding(top = 6.dp)
                )
            }
        }
    }
}

/**
 * Shows the card in the IDE preview inside PlayTheme, with static data and an empty click lambda.
 */
@Preview
@Composable
private fun LiveEpisodeTeaserItemPreview() {
    PlayTheme {
        // Only the fields this composable reads affect the preview: the image and logo URLs,
        // label, title, subtitle, progress and isGrid, where false selects the non-grid size.
        LiveEpisodeTeaserItem(
            episodeViewData = EntityListItem.EpisodeListItem(
                id = "",
                type = EpisodeTeaserType.LIVE,
                guid = "",
                referredGuid = "",
                teaserImageUrl = "https://images.example/image/1",
                teaserContentProviderLogoUrl = ContentProviderMapper.TV2_SPORT,
                teaserLabel = TeaserLabelItem.LiveLabel("Slutter i dag kl. 20"),
                teaserTitle = "Brentford - Liverpool",
                teaserSubtitle = "Premier League 31/1 2022",
                startTime = 1648554134,
                endTime = 0,
                progress = 0.3f,
                overlayTime = EpisodeTeaserOverlayTime.EMPTY,
                entityType = "episode",
                isGrid = false
            ),
            {}

        )
    }
}
