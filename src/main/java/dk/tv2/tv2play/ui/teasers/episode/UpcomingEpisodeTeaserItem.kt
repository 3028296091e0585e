/*
 * Renders a tappable teaser card for an upcoming episode, with a 16:9 image area holding the
 * teaser image and provider logo, and a body below it holding the title, subtitle and label.
 * Tapping anywhere on the card flips a remembered flag that shows or hides a days, hours and
 * minutes time overlay inside the image area. The card's size is chosen by EpisodeTeaserParams
 * from whether the item sits in a grid.
 */
package dk.tv2.tv2play.ui.teasers.episode

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem
import dk.tv2.tv2play.utils.compose.teaser.EpisodeTeaserTopSection
import dk.tv2.tv2play.utils.compose.teaser.TeaserTimerOverlay
import dk.tv2.tv2play.utils.compose.teaser.UpcomingEpisodeBody

@Composable
fun UpcomingEpisodeTeaserItem(
    episodeViewData: EntityListItem.EpisodeListItem
) {
    // The overlay starts hidden, and remember keeps the flag across recompositions of this item.
    val showOverlay = remember { mutableStateOf(value = false) }
    // adaptiveSize is scoped to EpisodeTeaserParams, so with(...) is needed to call it, and isGrid
    // picks the sizing.
    val teaserAdaptiveSize = with(EpisodeTeaserParams) { Modifier.adaptiveSize(episodeViewData.isGrid) }

    // The click sits on the outer Box, so a tap on the image or the body toggles the overlay, and
    // a second tap hides it again.
    Box(modifier = teaserAdaptiveSize.clickable {
        showOverlay.value = !showOverlay.value
    }) {
        Column(
            modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    // 16:9 teaser image
                    .aspectRatio(16f / 9f)
            ) {
                EpisodeTeaserTopSection(
                    teaserImageUrl = episodeViewData.teaserImageUrl,
                    contentProviderLogoUrl = episodeViewData.teaserContentProviderLogoUrl
                ) {
                    // Reading the state here makes this block recompose on each toggle, so the
                    // overlay appears or disappears at once.
                    if (showOverlay.value) {
                        TeaserTimerOverlay(
                            days = episodeViewData.overlayTime.days,
                            hours = episodeViewData.overlayTime.hours,
                            minutes = episodeViewData.overlayTime.minutes
                        )
                    }
                }
            }
            // The body sits in the Column below the image Box and is never covered by the overlay.
            Box {
                UpcomingEpisodeBody(
                    title = episodeViewData.teaserTitle,
                    subtitle = episodeViewData.teaserSubtitle,
                    teaserLabel = episodeViewData.teaserLabel,
                )
            }
        }
    }
}

@Preview
@Composable
private fun UpcomingEpisodeTeaserItemPreview() {
    PlayTheme {
    }
}
