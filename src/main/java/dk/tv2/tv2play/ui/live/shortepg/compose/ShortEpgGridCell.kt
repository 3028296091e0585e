/*
 * Renders the short EPG cards for one channel's current broadcast: a 16:9 banner with the provider
 * logo and a teaser image, followed by either programme details or a fixed message when there is
 * no programme info. ShortEpgGridCell and NoBroadcastShortEpgGridCell each size themselves through
 * EpisodeTeaserParams.adaptiveSize and share the private ShortEpgGridCellTop banner. Both read one
 * ShortEpgData and report taps by passing its broadcastGuid to onClick. The two previews build
 * ShortEpgData by hand to show each card variant inside PlayTheme.
 */
package dk.tv2.tv2play.ui.live.shortepg.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.teasers.episode.EpisodeTeaserParams
import dk.tv2.tv2play.ui.teasers.label.TeaserLabelItem
import dk.tv2.tv2play.utils.compose.PlayLinearProgressIndicator
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter
import dk.tv2.tv2play.utils.compose.teaser.TeaserLabel

/**
 * Builds the full card for a channel with a known broadcast, stacking the banner, a label and time
 * row, the current title, an optional progress bar and the next title. Tapping anywhere in the
 * card sends data.broadcastGuid to onClick.
 */
@Composable
fun ShortEpgGridCell(data: ShortEpgData, isScreenXLarge: Boolean = true, onClick: (String) -> Unit) {

    // adaptiveSize is an extension declared inside EpisodeTeaserParams, so with() brings it into
    // scope. The card's size then depends on isScreenXLarge.
    Box(
        modifier = with(EpisodeTeaserParams) { Modifier.adaptiveSize(isScreenXLarge) }
            .clickable { onClick(data.broadcastGuid) },
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ShortEpgGridCellTop(data = data)

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The 8dp spacer sits inside the branch, so a card that is not live starts its
                    // time text at the left edge with no leading gap.
                    if (data.isLive) {
                        TeaserLabel(
                            TeaserLabelItem.LiveLabel(
                                title = stringResource(id = R.string.live_teaser_label)
                            )
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    // Centring the time text vertically lines it up with the live label when both
                    // are shown in the row.
                    Text(
                        text = data.time,
                        modifier = Modifier
                            .padding(vertical = 2.dp)
                            .align(Alignment.CenterVertically),
                        color = PlayTheme.colors.neutral400,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = PlayTheme.typography.labelXS,
                    )
                }
                Text(
                    text = data.currentProgramTitle,
                    color = PlayTheme.colors.neutralWhite,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = PlayTheme.typography.listTitleXXXS
                )
                // The padded Box is laid out even when the bar is skipped, so the gap between the
                // current and next titles stays in place.
                Box(
                    modifier = Modifier.padding(vertical = 6.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Any progress of -1 or lower hides the bar, while 0 still draws it. For
                    // example, the no-broadcast preview passes 0f, and 0f > -1 is true.
                    if (data.progress > -1) {
                        PlayLinearProgressIndicator(
                            progress = data.progress
                        )
                    }
                }

                // An empty nextProgramTitle gives an empty Text instead of none, so the card keeps
                // one labelXS line and its height. A value such as "The next program" is inserted
                // into the epg_next_title format string.
                Text(
                    text = if (data.nextProgramTitle.isEmpty()) "" else {
                        stringResource(R.string.epg_next_title, data.nextProgramTitle)
                    },
                    modifier = Modifier.padding(vertical = 2.dp),
                    color = PlayTheme.colors.neutral400,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = PlayTheme.typography.labelXS,
                )
            }
        }
    }
}

/**
 * Draws a 16:9 banner filled with the provider's colour. The teaser image covers the right 39% and
 * the logo is centred in the left 61%, and the two fractions add up to the full width.
 */
@Composable
private fun ShortEpgGridCellTop(data: ShortEpgData) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
            .background(
                Color(data.contentProviderBackground)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Both sizes start at 0 and are filled in by onGloballyPositioned after the first layout.
        // Changing these states triggers recomposition, so the cropped painter is then asked for
        // the image's real pixel size.
        var imageWidth by remember { mutableIntStateOf(0) }
        var imageHeight by remember { mutableIntStateOf(0) }
        Image(
            painter = PlayRememberImagePainter.playRememberCroppedImagePainter(
                data.teaserImageUrl,
                widthPixels = imageWidth,
                heightPixels = imageHeight
            ),
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(0.39f)
                .onGloballyPositioned {
                    // Example: a banner 320px wide and 180px tall gives an image 0.39 × 320 =
                    // 124.8, rounded to 125px wide, and 180px high. Those values are handed to
                    // playRememberCroppedImagePainter.
                    imageWidth = it.size.width
                    imageHeight = it.size.height
                }
                .align(Alignment.CenterEnd),
            alignment = Alignment.Center,
            contentScale = ContentScale.FillBounds
        )
        // This box holds only the logo, which keeps it centred within the space the teaser image
        // leaves free.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(0.61f)
                .align(Alignment.CenterStart),
            contentAlignment = Alignment.TopStart
        ) {
            // A fixed 20dp height keeps logos of different source sizes the same height. Their
            // width follows from their own aspect ratio.
            Image(
                painter = PlayRememberImagePainter.playRememberImagePainter(data.contentProviderLogoUrl),
                contentDescription = null,
                modifier = Modifier
                    .height(20.dp)
                    .align(Alignment.Center),
                alignment = Alignment.Center,
            )
        }
    }
}

/**
 * The fallback card for a channel with no programme info. It reuses the banner, paints its own
 * neutral900 background and still sends data.broadcastGuid to onClick when tapped.
 */
@Composable
fun NoBroadcastShortEpgGridCell(data: ShortEpgData, isScreenXLarge: Boolean = true, onClick: (String) -> Unit) {
    Column(
        modifier = with(EpisodeTeaserParams) { Modifier.adaptiveSize(isScreenXLarge) }
            .background(PlayTheme.colors.neutral900)
            .clickable { onClick(data.broadcastGuid) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ShortEpgGridCellTop(data)
        Column(
            modifier = Modifier
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The two fixed strings share one row and are separated by 16dp of start padding on
            // the second.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(id = R.string.live_teaser_stay_in_broadcast_part_one),
                    color = PlayTheme.colors.neutralWhite,
                    maxLines = 1,
                    style = PlayTheme.typography.listTitleXXXS
                )
                Text(
                    text = stringResource(id = R.string.live_teaser_missing_program_info),
                    modifier = Modifier.padding(start = 16.dp),
                    color = PlayTheme.colors.neutralWhite,
                    maxLines = 1,
                    style = PlayTheme.typography.listTitleXXXS
                )
            }
            // This row mirrors the next-title line of the full card: an empty labelXS Text under
            // 18dp of top padding keeps a line of text height without showing anything.
            Row(
                modifier = Modifier
                    .padding(top = 18.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "",
                    style = PlayTheme.typography.labelXS,
                )
            }
        }
    }

}

@Preview
@Composable
private fun PreviewNoBroadcastShortEpgGridCell() {
    // Every string is empty and every number is zero, so the preview shows only the layout of the
    // fallback card.
    val data = ShortEpgData(
        teaserImageUrl = "",
        contentProviderLogoUrl = "",
        time = "",
        currentProgramTitle = "",
        progress = 0f,
        nextProgramTitle = "",
        broadcastGuid = "",
        contentProviderBackground = 0,
        start = 0,
        stop = 0
    )
    PlayTheme {
        NoBroadcastShortEpgGridCell(data = data, isScreenXLarge = false, onClick = {})
    }
}

@Preview
@Composable
private fun PreviewShortEpgGridCell() {
    // isLive = true and progress 0.60F make both the live label branch and the progress bar branch
    // run in the preview.
    val data = ShortEpgData(
        teaserImageUrl = "https://images.example/preview.png",
        contentProviderLogoUrl = "",
        time = "13:30",
        currentProgramTitle = "Current program",
        progress = 0.60F,
        nextProgramTitle = "The next program",
        broadcastGuid = "",
        isLive = true,
        contentProviderBackground = 0,
        start = 0,
        stop = 0
    )
    PlayTheme {
        ShortEpgGridCell(data = data, isScreenXLarge = false, onClick = {})
    }
}
