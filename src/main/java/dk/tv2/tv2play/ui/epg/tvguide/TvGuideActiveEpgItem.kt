/*
 * Renders the TV guide row for the programme currently airing. TvGuideActiveEpgItem turns an
 * EpgViewData into plain values: it scales the progress from a percentage to a fraction and picks
 * an image URL. It then hands these to ActiveEpgItem, which lays out a play box, a text column and
 * a trailing options icon. The play box reports the original EpgViewData back through
 * onPlayClicked, while a throttled click on the row itself calls onOptionsClicked.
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

import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.PlayLinearProgressIndicator
import dk.tv2.tv2play.utils.compose.PulseRecordImage
import dk.tv2.tv2play.utils.compose.throttledClickable

@Composable
fun TvGuideActiveEpgItem(
    epgViewData: EpgViewData,
    onPlayClicked: (EpgViewData) -> Unit,
    onOptionsClicked: () -> Unit,
) {
    // The progress is treated as a percentage, so a value of 45 becomes 0.45f, the 0..1 range the
    // progress indicator is given.
    val progress = epgViewData.progress / 100f

    ActiveEpgItem(
        title = epgViewData.title,
        timeLabel = epgViewData.time,
        progress = progress,
        url = getPlayImageUrl(epgViewData),
        onPlayClicked = { onPlayClicked(epgViewData) },
        onOptionsClicked = onOptionsClicked
    )
}

/**
 * The "promotion" art is used only when hasVod is true. Without VOD, or when no art of that type
 * is found, the result is fallbackImage.
 */
private fun getPlayImageUrl(epgViewData: EpgViewData): String {
    return if (epgViewData.hasVod) {
        epgViewData.epg.arts.find { it.type == "promotion" }?.url ?: epgViewData.fallbackImage
    } else {
        epgViewData.fallbackImage
    }
}

@Composable
internal fun ActiveEpgItem(
    title: String,
    timeLabel: String,
    progress: Float,
    url: String,
    onPlayClicked: () -> Unit,
    onOptionsClicked: () -> Unit,
) {
    // The whole row is the options click target; the trailing icon has no click handler of its
    // own.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp, horizontal = 8.dp)
            .throttledClickable(
                indication = ripple(bounded = true, color = PlayTheme.colors.neutral400),
                onThrottledClick = { onOptionsClicked() }
            )
    ) {
        TvGuideEpgPlayBox(url, onPlayClicked)
        // weight(1f) gives the text column whatever width the play box and icon leave. A long
        // title then wraps or ellipsizes instead of pushing the icon out of the row.
        Box(modifier = Modifier.weight(1f)) {
            ActiveEpgTextBody(
                title = title,
                timeLabel = timeLabel,
                progress = progress
            )
        }
        Icon(
            painter = painterResource(id = R.drawable.ic_more_vertical),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = Color.White
        )
    }
}

@Composable
private fun ActiveEpgTextBody(title: String, timeLabel: String, progress: Float) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(start = 8.dp)
    ) {
        ActiveEpgTimeLabel(timeLabel)
        Text(
            text = title,
            color = PlayTheme.colors.neutralWhite,
            style = PlayTheme.typography.listTitleXXXS,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        // Expects progress already in 0..1, as produced by TvGuideActiveEpgItem.
        PlayLinearProgressIndicator(
            progress = progress,
            modifier = Modifier.padding(
                top = 8.dp,
            )
        )
    }
}

@Composable
private fun ActiveEpgTimeLabel(timeLabel: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        PulseRecordImage()
        Text(
            text = timeLabel,
            modifier = Modifier
                .padding(horizontal = 4.dp),
            color = PlayTheme.colors.neutral400,
            style = PlayTheme.typography.labelXS
        )
    }
}

@Preview
@Composable
private fun ActiveEpgItemPreview() {
    PlayTheme {
        // The two no-op lambdas are passed by position, so this call depends on onPlayClicked and
        // onOptionsClicked staying the last two parameters in that order.
        ActiveEpgItem(
            title = "Live with a title that might wrap",
            timeLabel = "20:00-21:00",
            progress = 0.8f,
            url = "",
            {},
            {}
        )
    }
}
