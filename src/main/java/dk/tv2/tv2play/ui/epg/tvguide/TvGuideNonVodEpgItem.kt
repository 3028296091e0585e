/*
 * Renders one TV-guide row for a programme that is not video-on-demand. The row holds a time label
 * with an optional reminder bell, a title clipped to two lines, and an options icon shown only for
 * upcoming programmes. TvGuideNonVodEpgItem unpacks EpgViewData into NonVodItem, which lays out
 * the row and sends throttled taps on the whole row to onOptionsClicked. The two private helpers
 * draw the label and the icon, and the preview shows a sample inside a narrow card.
 */
package dk.tv2.tv2play.ui.epg.tvguide

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material3.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.throttledClickable

@Composable
fun TvGuideNonVodEpgItem(epgViewData: EpgViewData, onOptionsClicked: () -> Unit) {
    // Passes four EpgViewData fields straight through with no formatting, so the time text appears
    // exactly as EpgViewData supplies it.
    NonVodItem(
        timeLabel = epgViewData.time,
        hasReminder = epgViewData.hasReminder,
        title = epgViewData.title,
        isUpcoming = epgViewData.isUpcoming,
        onOptionsClicked = onOptionsClicked
    )
}

@Composable
fun NonVodItem(
    timeLabel: String,
    hasReminder: Boolean,
    title: String,
    isUpcoming: Boolean,
    onOptionsClicked: () -> Unit
) {
    val modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 8.dp, vertical = 16.dp)
    val indication =
        ripple(
            bounded = true,
            color = PlayTheme.colors.neutral400
        )
    // The click handler sits on the whole row, not on the options icon, so a tap anywhere calls
    // onOptionsClicked. This includes a past programme whose icon is hidden. The ripple is bounded
    // to the row and tinted neutral400.
    Row(
        modifier
            .throttledClickable(
                indication = indication,
                onThrottledClick = { onOptionsClicked() }
            ),
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1f gives the text column all width left after the icon, so a long title wraps and
        // ellipsizes instead of pushing the 16dp icon off the row.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.fillMaxWidth()
            ) {
                NonVodEpgTimeLabel(timeLabel = timeLabel, hasReminder = hasReminder)
                Text(
                    text = title,
                    color = PlayTheme.colors.neutralWhite,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = PlayTheme.typography.listTitleXXXS
                )
            }
        }

        // Placed after the weighted box, so it stays at the row's right edge, aligned to the top.
        OptionsIcon(isUpcoming)
    }
}

@Composable
private fun OptionsIcon(visible: Boolean) {
    // When not upcoming nothing is emitted, and the weighted text box then takes the full row
    // width.
    if (visible) {
        Icon(
            painter = painterResource(R.drawable.ic_more_vertical),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = Color.White
        )
    }
}

@Composable
private fun NonVodEpgTimeLabel(timeLabel: String, hasReminder: Boolean) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(text = timeLabel, color = PlayTheme.colors.neutral400, style = PlayTheme.typography.labelXS)
        if (hasReminder) {
            // Padding is applied after size, so the 4dp gap comes out of the 15dp box, leaving the
            // bell about 11dp wide.
            Icon(
                painter = painterResource(R.drawable.ic_notifications_filled),
                contentDescription = null,
                modifier = Modifier
                    .size(15.dp)
                    .padding(start = 4.dp),
                tint = PlayTheme.colors.neutral400
            )
        }
    }
}

@Preview
@Composable
private fun TvGuideNonVodPreview() {
    PlayTheme {
        Box(Modifier.width(100.dp)) {
            Card(backgroundColor = PlayTheme.colors.neutral700) {
                // The title is passed positionally after named arguments, which works because it
                // is in its declared slot; the trailing lambda is a no-op onOptionsClicked.
                NonVodItem(timeLabel = "20:00", hasReminder = true, "Tv-avisen", isUpcoming = true) {}
            }
        }
    }
}
