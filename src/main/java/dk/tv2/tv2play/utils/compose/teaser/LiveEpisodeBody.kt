/*
 * Lays out a live episode teaser body as a column, with a top row holding an optional label and
 * the subtitle, and the title below it with 4dp of top padding. Whether the label shows depends
 * only on whether its title text is non-empty, whatever kind of label it is.
 */
package dk.tv2.tv2play.utils.compose.teaser

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import dk.tv2.tv2play.ui.teasers.label.TeaserLabelItem

@Composable
fun LiveEpisodeBody(title: String, subtitle: String, teaserLabel: TeaserLabelItem) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // The 4dp spacer shares this check, so without a label the subtitle starts at the
            // row's left edge.
            if (teaserLabel.title.isNotEmpty()) {
                TeaserLabel(teaserLabel)
                Spacer(modifier = Modifier.width(4.dp))
            }
            TeaserSubtitle(subtitle)
        }
        Box(modifier = Modifier.padding(top = 4.dp), contentAlignment = Alignment.TopStart) {
            TeaserTitle(title)
        }
    }
}

@Composable
@Preview
private fun LiveEpisodeBodyPreview() {
    LiveEpisodeBody(title = "Title", subtitle = "10.00 - 11.00", teaserLabel = TeaserLabelItem.LiveLabel("Live"))
}
