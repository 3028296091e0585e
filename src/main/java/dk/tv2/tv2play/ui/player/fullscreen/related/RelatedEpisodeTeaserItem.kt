/*
 * Draws one related-episode teaser card for the fullscreen player from a RelatedEpisodeListItem
 * and reports taps through a callback. The public composable builds the 200 dp wide card with a
 * 16:9 image area and an optional label. It then hands the text and progress part to the private
 * TeaserContent. The item's selected flag drives two things: the card's scale and whether a play
 * button is drawn over the image.
 */
package dk.tv2.tv2play.ui.player.fullscreen.related

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.PlayButtonBlack
import dk.tv2.tv2play.utils.compose.PlayLinearProgressIndicator
import dk.tv2.tv2play.utils.compose.teaser.EpisodeTeaserTopSection
import dk.tv2.tv2play.ui.teasers.label.TeaserLabelItem
import dk.tv2.tv2play.utils.compose.teaser.TeaserLabel

@Composable
fun RelatedEpisodeTeaserItem(
    episodeListItem: RelatedEpisodeListItem,
    onEpisodeTeaserClicked: () -> Unit
) {
    // A selected item draws at full size and any other item at 95%. Scale is a draw-time
    // transform, so every card keeps the same 200 dp layout slot either way.
    val focusedScale = if (episodeListItem.selected) 1f else 0.95f
    val modifier = Modifier
        .width(200.dp)
        .scale(focusedScale)
        .clickable(onClick = { onEpisodeTeaserClicked() })

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
            ) {
                EpisodeTeaserTopSection(
                    teaserImageUrl = episodeListItem.teaserImageUrl,
                    contentProviderLogoUrl = episodeListItem.teaserContentProviderUrl
                ) {
                    // The play button appears only on items that are not selected. The selected
                    // item shows just the image and logo.
                    if (!episodeListItem.selected) {
                        PlayButtonBlack(size = 40.dp)
                    }
                }
            }

            // The label row is skipped entirely when its title is empty, so no blank space is left
            // for it.
            if (episodeListItem.teaserLabel.title.isNotEmpty()) {
                TeaserLabel(episodeListItem.teaserLabel)
            }

            TeaserContent(episodeListItem)
        }
    }
}

@Composable
private fun TeaserContent(item: RelatedEpisodeListItem) {
    Column(
        modifier = Modifier.padding(top = 4.dp)
    ) {
        Text(
            text = item.teaserTitle,
            color = PlayTheme.colors.neutralWhite,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = PlayTheme.typography.listTitleXXS
        )
        Text(
            text = item.teaserDescription,
            modifier = Modifier.padding(top = 4.dp),
            color = PlayTheme.colors.neutralWhite,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = PlayTheme.typography.labelXS
        )
        Text(
            text = item.teaserDateAndTime,
            modifier = Modifier.padding(top = 4.dp),
            color = PlayTheme.colors.neutral400,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = PlayTheme.typography.labelXS
        )

        // This 8 dp box is always laid out, even with no progress bar. Cards with and without
        // progress therefore keep the same height.
        Box(
            modifier = Modifier.height(8.dp)
        ) {
            // A progress of exactly 0, or below it, hides the bar. Any positive value is passed
            // through unchanged.
            if (item.progress > 0.0f) {
                PlayLinearProgressIndicator(
                    progress = item.progress,
                    modifier = Modifier.align(Alignment.BottomStart)
                )
            }
        }
    }
}

@Preview
@Composable
private fun RelatedEpisodeTeaserItemPreview() {
    PlayTheme {
        // The preview copies the EMPTY item with empty image and logo URLs and a visible label, so
        // the text, label and play button can be checked without loading images.
        RelatedEpisodeTeaserItem(
            episodeListItem = RelatedEpisodeListItem.EMPTY.copy(
                teaserTitle = "Episode 1",
                teaserLabel = TeaserLabelItem.DefaultLabel("LABEL"),
                teaserImageUrl = "",
                teaserContentProviderUrl = "",
                teaserDateAndTime = "Fra 1. feb 2024 • 43 min",
                teaserDescription = "Nazar og Farah forelsker sig hurtigt og indser, at det er alvor. Kærlighed kan fylde med ambition og kritiske familiebånd.",
                selected = false,
                progress = 0f
            ),
            onEpisodeTeaserClicked = {}
        )
    }
}
