/*
 * Lays out an episode teaser body as a column anchored at the top start: the title first, a fixed
 * 4 dp gap, then the subtitle.
 */
package dk.tv2.tv2play.utils.compose.teaser

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
public fun DefaultEpisodeBody(
    title: String,
    subtitle: String,
    maxLines: Int = 2,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the title receives maxLines; the subtitle is given no line limit here.
        TeaserTitle(
            title = title,
            maxLines = maxLines,
        )
        Spacer(Modifier.height(4.dp))
        TeaserSubtitle(
            subtitle = subtitle,
        )
    }
}

@Preview
@Composable
private fun DefaultEpisodeBodyPreview() {
    // Relies on the default maxLines of 2.
    DefaultEpisodeBody(
        title = "Title",
        subtitle = "Subtitle",
    )
}
