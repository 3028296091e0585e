/*
 * Lays out the body of an upcoming-episode teaser as a column: a top row holds an optional label
 * followed by the one-line subtitle, and the title sits below that row. Each gap between these
 * parts is fixed at 4 dp.
 */
package dk.tv2.tv2play.utils.compose.teaser

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.ui.teasers.label.TeaserLabelItem

@Composable
fun UpcomingEpisodeBody(
    title: String,
    subtitle: String,
    teaserLabel: TeaserLabelItem
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label and its 4 dp gap are shown only when the label's title is non-empty, so an
            // empty title leaves the subtitle at the start of the row.
            if (teaserLabel.title.isNotEmpty()) {
                TeaserLabel(teaserLabel)
                Spacer(modifier = Modifier.width(4.dp))
            }
            TeaserSubtitle(subtitle = subtitle)
        }

        Spacer(modifier = Modifier.height(4.dp))

        // The title keeps TeaserTitle's default limit of two lines.
        TeaserTitle(title = title)
    }
}


@Composable
@Preview
private fun DefaultEpisodeBodyPreview() {
    UpcomingEpisodeBody(
        title = "Title",
        subtitle = "Today",
        teaserLabel = TeaserLabelItem.DefaultLabel("Label")
    )
}
