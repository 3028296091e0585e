/*
 * Draws two rows for a short live programme guide from a ShortEpgData. The main row shows a
 * channel logo, an optional live label, the current and next programmes with their times, and a
 * progress bar. The fallback row is for a channel without programme info. Each row passes its
 * broadcastGuid to onClick when tapped. The main row's custom Layout reads its five children by
 * index, so adding or reordering a child means updating those indices too.
 */
package dk.tv2.tv2play.ui.live.shortepg.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.teasers.label.TeaserLabelItem
import dk.tv2.tv2play.utils.compose.PlayLinearProgressIndicator
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter
import dk.tv2.tv2play.utils.compose.teaser.TeaserLabel

/**
 * Row for a channel with guide data. It is fixed at 116dp tall, so titles are held to one
 * ellipsized line rather than growing the row.
 */
@Composable
fun ShortEpgRow(data: ShortEpgData, onClick: (broadcastGuid: String) -> Unit) {
    // Background comes before clickable, and the tap area covers the whole 116dp box with no
    // inset.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(116.dp)
            .background(color = PlayTheme.colors.neutral900)
            .clickable { onClick(data.broadcastGuid) }
    ) {
        // The logo row is anchored top-start and the programme block bottom-start in the same Box,
        // so each is placed on its own and neither pushes the other.
        Row(
            modifier = Modifier
                .padding(
                    start = 8.dp,
                    top = 12.dp,
                    end = 8.dp
                )
                .align(Alignment.TopStart),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Height comes from the epg_logo_height dimension, and CenterStart keeps the logo at
            // the start of its bounds. A null content description leaves it out of accessibility
            // announcements.
            Image(
                painter = PlayRememberImagePainter.playRememberImagePainter(data.contentProviderLogoUrl),
                contentDescription = null,
                modifier = Modifier
                    .size(
                        width = Dp.Infinity,
                        height = dimensionResource(id = R.dimen.epg_logo_height)
                    ),
                alignment = Alignment.CenterStart
            )
            // The 12dp spacer is added only with the label, so a row that is not live has no gap
            // after the logo.
            if (data.isLive) {
                Spacer(modifier = Modifier.width(12.dp))
                TeaserLabel(
                    TeaserLabelItem.LiveLabel(
                        title = stringResource(R.string.live_teaser_label)
                    )
                )
            }
        }
        // Padding sits inside the BottomStart alignment, so the 12dp bottom padding keeps the last
        // line off the row's lower edge.
        Box(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(
                    start = 8.dp,
                    top = 8.dp,
                    end = 8.dp,
                    bottom = 12.dp
                )
        ) {
            // The measure block reads children by index: 0 current time, 1 current title, 2
            // progress slot, 3 next time, 4 next title.
            Layout(
                content = {
                    Text(
                        text = data.time,
                        color = PlayTheme.colors.neutralWhite,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = PlayTheme.typography.listTitleXXXS
                    )
                    Text(
                        text = data.currentProgramTitle,
                        modifier = Modifier
                            .padding(
                                start = 16.dp
                            ),
                        color = PlayTheme.colors.neutralWhite,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = PlayTheme.typography.listTitleXXXS
                    )
                    Box(modifier = Modifier.padding(top = 8.dp)) {
                        // A progress of -1 or lower hides the bar. The wrapping Box still takes
                        // its 8dp top padding, so at least that gap stays above the next-programme
                        // line.
                        if (data.progress > -1) {
                            PlayLinearProgressIndicator(data.progress)
                        }
                    }
                    Text(
                        text = data.nextProgramTime,
                        modifier = Modifier.padding(top = 8.dp),
                        color = PlayTheme.colors.neutral400,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = PlayTheme.typography.listTitleXXXS
                    )
                    Text(
                        text = data.nextProgramTitle,
                        modifier = Modifier
                            .padding(
                                start = 16.dp,
                                top = 8.dp
                            ),
                        color = PlayTheme.colors.neutral400,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = PlayTheme.typography.listTitleXXXS
                    )
                }
            ) { measurables, constraints ->
                // Times stack in a left column; both titles start after the wider of the two times.
                val currentProgramTimePlaceable = measurables[0].measure(constraints)
                // Times and the progress slot are measured first, with the full incoming
                // constraints, because the titles' width budget depends on the times' widths.
                val progressIndicatorPlaceable = measurables[2].measure(constraints)
                val nextProgramTimePlaceable = measurables[3].measure(constraints)

                // xPosition holds only the current time's width. Placement uses maxTextWidth
                // instead, so both titles share one start column.
                val xPosition = currentProgramTimePlaceable.width
                // This is where the next-programme line starts, below the current line and the
                // progress slot. For example, a 20px time line and a 12px slot give y = 32.
                val yPosition = currentProgramTimePlaceable.height + progressIndicatorPlaceable.height

                val maxTextWidth = maxOf(nextProgramTimePlaceable.width, xPosition)

                // Example: with time widths of 60 and 72 and a maxWidth of 400, titles start at x
                // = 72 and may be up to 328px wide. That width includes their 16dp start padding,
                // which forms the gap after the time column.
                val maxWidth = constraints.maxWidth - maxTextWidth

                // Titles are measured last against the narrowed width, so an overlong title
                // ellipsizes in the space right of the time column.
                val currentProgramPlaceable = measurables[1].measure(
                    constraints.copy(maxWidth = maxWidth)
                )
                val nextProgramPlaceable = measurables[4].measure(
                    constraints.copy(maxWidth = maxWidth)
                )

                // The height adds up the time line, the progress slot and the next-time line.
                // constraints.minHeight is then added on top rather than used as a floor, so a
                // nonzero parent minimum makes the block taller by that amount.
                val height = yPosition + nextProgramTimePlaceable.height + constraints.minHeight

                // The layout always takes the full max width, whatever its content measured.
                layout(constraints.maxWidth, height) {
                    currentProgramTimePlaceable.place(
                        x = 0,
                        y = 0
                    )
                    currentProgramPlaceable.place(
                        x = maxTextWidth,
                        y = 0
                    )
                    // The progress slot starts at the left edge, directly under the current time.
                    progressIndicatorPlaceable.place(
                        x = 0,
                        y = currentProgramTimePlaceable.height
                    )
                    nextProgramTimePlaceable.place(
                        x = 0,
                        y = yPosition
                    )
                    nextProgramPlaceable.place(
                        x = maxTextWidth,
                        y = yPosition
                    )
                }
            }
        }
    }
}

/**
 * Fallback row for a channel without programme info. It shows the teaser image and two fixed texts
 * from string resources, at the same 116dp height and background as ShortEpgRow.
 */
@Composable
fun NoBroadcastShortEpgRow(data: ShortEpgData, onClick: (broadcastGuid: String) -> Unit) {
    // Padding comes before clickable here, so the outer 8dp margin is not part of the tap target.
    // With the inner Column's 8dp, the content sits 16dp in from the edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(116.dp)
            .background(color = PlayTheme.colors.neutral900)
            .padding(8.dp)
            .clickable { onClick(data.broadcastGuid) }
    ) {
        Column(modifier = Modifier.padding(8.dp)) {
            Row(modifier = Modifier.padding(bottom = 8.dp)) {
                // Uses teaserImageUrl rather than the logo URL, at a fixed 24dp height, aligned
                // top-start.
                Image(
                    painter = PlayRememberImagePainter.playRememberImagePainter(data.teaserImageUrl),
                    contentDescription = null,
                    modifier = Modifier
                        .size(
                            width = Dp.Infinity,
                            height = 24.dp
                        ),
                    alignment = Alignment.TopStart
                )
            }
            // Both texts are single-line with no overflow set, so Compose's default clipping cuts
            // long strings at the row edge.
            Row {
                Text(
                    text = stringResource(R.string.live_teaser_stay_in_broadcast_part_one),
                    color = PlayTheme.colors.neutralWhite,
                    maxLines = 1,
                    style = PlayTheme.typography.listTitleXXXS
                )
                Text(
                    text = stringResource(R.string.live_teaser_missing_program_info),
                    modifier = Modifier.padding(start = 16.dp),
                    color = PlayTheme.colors.neutralWhite,
                    maxLines = 1,
                    style = PlayTheme.typography.listTitleXXXS
                )
            }
        }
    }
}

/**
 * Renders one preview per value from ShortEpgPreviewDataProvider. PlayTheme is required because
 * the row reads its colors and typography from it.
 */
@Composable
@Preview
fun PreviewShortEpgRow(
    @PreviewParameter(ShortEpgPreviewDataProvider::class)
    shortEpgData: ShortEpgData
) {
    PlayTheme {
        ShortEpgRow(shortEpgData) { }
    }
}

/**
 * Feeds the same provider data through the fallback row, so both rows can be compared for one
 * input.
 */
@Composable
@Preview
fun PreviewNoBroadcastShortEpgRow(
    @PreviewParameter(ShortEpgPreviewDataProvider::class)
    shortEpgData: ShortEpgData
) {
    PlayTheme {
        NoBroadcastShortEpgRow(shortEpgData) { }
    }
}
