/*
 * Draws one search-result card in Compose: a fixed-size clickable box holding a column with a
 * teaser image, an optional label, and a title and subtitle body. A private helper builds the
 * image area by layering a content-provider logo over a cropped teaser picture. Clicks go to
 * caller callbacks, and the reminder callback fires only when the caller sets showReminder. A
 * preview renders the card inside PlayTheme with sample values.
 */
package dk.tv2.tv2play.ui.search.holders

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.teasers.label.TeaserLabelItem
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter
import dk.tv2.tv2play.utils.compose.ScreenConfiguration
import dk.tv2.tv2play.utils.compose.teaser.DefaultEpisodeBody
import dk.tv2.tv2play.utils.compose.teaser.TeaserLabel

/**
 * The card is fixed at 154 by 160 dp. These size and click modifiers are chained after the
 * caller's modifier.
 */
@Composable
fun SearchOverviewItem(
    teaserTitle: String,
    teaserSubtitle: String,
    teaserImageUrl: String,
    contentProviderImageUrl: String,
    teaserLabelItem: TeaserLabelItem,
    onItemClick: () -> Unit,
    onReminderClick: () -> Unit,
    modifier: Modifier = Modifier,
    showReminder: Boolean = false
) {
    Box(
        modifier = modifier
            .size(width = 154.dp, height = 160.dp)
            .clickable(
                onClick = {
                    onItemClick()
                    if (showReminder) {
                        // Runs in the same click after onItemClick, so a card with a reminder
                        // triggers both callbacks, item first.
                        onReminderClick()
                    }
                }
            )
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 16 / 9f is Float division (about 1.78), so the box width follows from the fixed 88
            // dp height.
            Box(
                modifier = Modifier
                    .height(88.dp)
                    .aspectRatio(16 / 9f)
            ) {
                EpisodeTeaserImage(teaserImageUrl, contentProviderImageUrl)
            }

            // An empty label title leaves the label out entirely. The preview relies on this by
            // passing DefaultLabel("").
            if (teaserLabelItem.title.isNotEmpty()) {
                TeaserLabel(teaserLabelItem)
            }

            // Adds a 4 dp gap between the body text and the image or label above it.
            Box(modifier = Modifier.padding(top = 4.dp)) {
                DefaultEpisodeBody(
                    title = teaserTitle,
                    subtitle = teaserSubtitle
                )
            }
        }
    }
}

@Composable
private fun EpisodeTeaserImage(teaserImageUrl: String, contentProviderImageUrl: String) {
    // Box stacks its children in order, so the provider logo is drawn on top of the teaser image.
    Box {
        // Requests the teaser at the screen's maximum width, then crops it to fill the box while
        // keeping its aspect ratio.
        Image(
            painter = PlayRememberImagePainter.playRememberImagePainter(
                url = teaserImageUrl,
                width = ScreenConfiguration.screenMaxWidth()
            ),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // Only the height is set, so the logo's width comes from the painter's intrinsic size.
        Image(
            painter = PlayRememberImagePainter.playRememberImagePainter(contentProviderImageUrl),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(horizontal = 8.dp, vertical = 8.dp)
                .height(20.dp)
        )
    }
}

@Preview
@Composable
private fun PreviewSearchOverviewEpisodeItem() {
    PlayTheme {
        // Leaves showReminder at its default of false, so a click calls only onItemClick.
        SearchOverviewItem(
            teaserTitle = "27-02-2023",
            teaserSubtitle = "60 min",
            teaserImageUrl = "url",
            contentProviderImageUrl = "stationUrl",
            teaserLabelItem = TeaserLabelItem.DefaultLabel(""),
            onItemClick = {},
            onReminderClick = {},
        )
    }
}
