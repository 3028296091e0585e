/*
 * Builds the live-broadcast header for the player overlay: a row that pairs a provider logo loaded
 * remotely with a time label, placed above the shared two-line title. The logo is loaded by Coil's
 * AsyncImage from the given URL. debugPlaceholder supplies its placeholder painter only in
 * inspection mode. The preview wraps the header in PlayTheme so the theme typography and colors it
 * reads are provided.
 */
package dk.tv2.tv2play.ui.player.overlay.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme

@Composable
fun PlayerLiveHeader(contentProviderUrl: String, timeLabel: String, title: String) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Only the height is fixed at 20dp, so the logo and the label line up in the centered
            // row. The null contentDescription marks the logo as decorative.
            AsyncImage(
                model = contentProviderUrl,
                contentDescription = null,
                modifier = Modifier.height(20.dp),
                placeholder = debugPlaceholder()
            )
            Text(
                text = timeLabel,
                style = PlayTheme.typography.labelXS,
                color = PlayTheme.colors.neutralWhite,
            )
        }
        // The title sits below the logo row rather than beside it, so it can use the full width.
        PlayerTitle(title = title)
    }
}

// Shows a local logo only in previews, where remote images are not loaded.
@Composable
private fun debugPlaceholder(): Painter? =
    if (LocalInspectionMode.current) {
        painterResource(id = R.drawable.ic_tv2)
    } else {
        // With no placeholder, nothing is drawn in the logo slot until AsyncImage finishes
        // loading.
        null
    }

@Composable
@Preview
fun PlayerLiveHeaderPreview() {
    // The theme wrapper is needed because the header reads PlayTheme typography and colors.
    PlayTheme {
        PlayerLiveHeader(
            contentProviderUrl = "",
            timeLabel = "12.00 - 13.30",
            title = "JAMES BOND IN DR UNIVERSE"
        )
    }
}
