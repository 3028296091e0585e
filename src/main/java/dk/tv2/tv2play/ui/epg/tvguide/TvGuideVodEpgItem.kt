/*
 * Renders one TV guide row for an on-demand program: an image with a play box, a time label with
 * an optional reminder bell, a title, and a more-options icon. TvGuideVodEpgItem picks the image
 * URL from the EpgViewData and passes plain values to VodEpgItem, which lays out the row. A tap on
 * the play box goes to onPlayClicked, while a tap elsewhere on the row goes to onOptionsClicked.
 */
package dk.tv2.tv2play.ui.epg.tvguide

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import dk.tv2.play.data.entity.Art
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.throttledClickable

@Composable
fun TvGuideVodEpgItem(
    epgViewData: EpgViewData,
    onPlayClicked: (EpgViewData) -> Unit,
    onOptionsClicked: () -> Unit
) {

    val url = getPlayImageUrl(epgViewData)
    VodEpgItem(
        title = epgViewData.title,
        timeLabel = epgViewData.time,
        hasReminder = epgViewData.hasReminder,
        url = url,
        onPlayClicked = { onPlayClicked(epgViewData) },
        onOptionsClicked = onOptionsClicked,
    )
}

/**
 * Uses the first art of type "promotion" only when hasVod is true. It falls back to fallbackImage
 * when hasVod is false, when no art matches, or when the matching art's url is null. For example,
 * arts of types "poster" and "promotion" with hasVod true yield the promotion URL.
 */
private fun getPlayImageUrl(epgViewData: EpgViewData): String {
    return if (epgViewData.hasVod) {
        epgViewData.epg.arts.firstOrNull { it.type == "promotion" }?.url ?: epgViewData.fallbackImage
    } else {
        epgViewData.fallbackImage
    }
}

@Composable
fun VodEpgItem(
    title: String,
    timeLabel: String,
    hasReminder: Boolean,
    url: String,
    onPlayClicked: () -> Unit,
    onOptionsClicked: () -> Unit
) {

    // The whole row is the options target, through throttledClickable with a bounded neutral400
    // ripple. The play box keeps its own onPlayClicked.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 16.dp)
            .throttledClickable(
                indication = ripple(
                    bounded = true,
                    color = PlayTheme.colors.neutral400
                ),
                onThrottledClick = { onOptionsClicked() },
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        TvGuideEpgPlayBox(
            url = url,
            onPlayClicked = onPlayClicked
        )
        // weight(1f) gives the text all width left between the play box and the trailing icon, so
        // long titles ellipsize instead of pushing the icon out.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            VodEpgTextBody(title, timeLabel, hasReminder)
        }
        // contentDescription is null because this icon has no click of its own. Options open
        // through the row's click.
        Icon(
            painter = painterResource(id = R.drawable.ic_more_vertical),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = Color.White
        )
    }
}

@Composable
private fun VodEpgTextBody(title: String, timeLabel: String, hasReminder: Boolean) {
    Column(
        modifier = Modifier.padding(start = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VodEpgTimeLabel(timeLabel, hasReminder)
        // Titles longer than two lines are cut with an ellipsis.
        Text(
            text = title,
            color = PlayTheme.colors.neutralWhite,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = PlayTheme.typography.listTitleXXS,
        )
    }
}

@Composable
private fun VodEpgTimeLabel(timeLabel: String, hasReminder: Boolean) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            text = timeLabel,
            color = PlayTheme.colors.neutral400,
            style = PlayTheme.typography.labelXS
        )
        // The bell appears only when a reminder is set. Because padding follows size, the 4dp
        // start padding is taken inside the 15dp box, so the drawn icon is narrower than 15dp.
        if (hasReminder) {
            Icon(
                painter = painterResource(id = R.drawable.ic_notifications_filled),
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
private fun VodEpgItemPreview() {
    PlayTheme {
        // Preview with sample text and no-op callbacks.
        VodEpgItem(
            title = "Love is Blind",
            timeLabel = "For 2 uger siden",
            hasReminder = true,
            url = "",
            onPlayClicked = {},
            onOptionsClicked = {}
        )
    }
}
