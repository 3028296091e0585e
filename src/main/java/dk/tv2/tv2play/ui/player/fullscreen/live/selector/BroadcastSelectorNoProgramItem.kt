/*
 * Draws the fixed-size placeholder tile that the live selector shows for a broadcast without
 * programme data, shrinking it slightly when it is unfocused, plus a preview.
 */
package dk.tv2.tv2play.ui.player.fullscreen.live.selector

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme

@Composable
fun BroadcastSelectorNoProgramItem(focused: Boolean) {
    // Unfocused tiles render at 94 %, so a 280 dp tile appears about 263 dp wide while keeping its
    // layout size.
    val scale = if (focused) 1f else 0.94f
    // Background comes after scale, so it shrinks with the tile. Padding comes after background,
    // so the colour fills the whole tile while the text sits 16 dp in.
    Box(
        modifier = Modifier
            .size(
                width = 280.dp,
                height = 108.dp
            )
            .scale(scale)
            .background(PlayTheme.colors.neutralMidnight)
            .padding(16.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = stringResource(R.string.live_teaser_no_epg),
            color = PlayTheme.colors.neutral400,
            maxLines = 1,
            style = PlayTheme.typography.listTitleXXXS
        )
    }
}

@Preview
@Composable
private fun BroadcastSelectorNoProgramItemPreview() {
    PlayTheme {
        BroadcastSelectorNoProgramItem(focused = true)
    }
}
