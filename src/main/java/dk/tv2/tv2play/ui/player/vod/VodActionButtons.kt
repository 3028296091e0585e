/*
 * Draws a row of tappable buttons for a video-on-demand player: share, favorite and, when allowed,
 * download. Each button is a fixed-width column with an icon above a label, and the whole column
 * is the tap target. A tap only calls the matching lambda. Favorite and download state arrive as
 * parameters, so the caller owns that state and must recompose with new values for the icons or
 * labels to change. The download button's content switches between an icon with a label and a bare
 * percentage, depending on the download state.
 */
package dk.tv2.tv2play.ui.player.vod

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.play.data.entity.DownloadState
import dk.tv2.play.data.entity.OfflineState
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.player.offline.getDownloadIcon
import dk.tv2.tv2play.ui.player.offline.getDownloadText
import kotlin.math.roundToInt

@Composable
fun VodActionButtons(
    isFavorite: Boolean,
    onShareClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    onDownloadClicked: () -> Unit,
    offlineState: OfflineState,
) {
    // The row fills the width with 24dp above and below. Arrangement.Start packs the buttons to
    // the left, so any spare width stays on the right. CenterVertically keeps the shorter
    // progress-only download column level with the others.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp, bottom = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The fixed 56dp width means a longer translated label wraps inside the column rather than
        // widening it.
        Column(
            modifier = Modifier
                .width(56.dp)
                .clickable { onShareClick() },
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Image(
                painter = painterResource(R.drawable.ic_share),
                contentDescription = "Share button",
                modifier = Modifier.size(dimensionResource(id = R.dimen.icon_default_size))
            )
            Text(
                text = stringResource(id = R.string.share_button_title),
                modifier = Modifier.padding(top = 4.dp),
                color = PlayTheme.colors.neutralWhite,
                style = PlayTheme.typography.buttonLabelXS
            )
        }
        // This is the only spacer, so the download column sits directly against the favorite
        // column with no gap.
        Spacer(Modifier.width(8.dp))
        Column(
            modifier = Modifier
                .width(56.dp)
                .clickable { onFavoriteClick() },
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // isFavorite selects both this icon and the label below, so the two always switch
            // together.
            Image(
                painter = painterResource(if (isFavorite) R.drawable.ic_favorite_active else R.drawable.ic_favorite),
                contentDescription = "Favorite button",
                modifier = Modifier.size(dimensionResource(id = R.dimen.icon_default_size))
            )
            Text(
                text = stringResource(if (isFavorite) R.string.favorite_text_active else R.string.favorite_text_normal),
                modifier = Modifier.padding(top = 4.dp),
                color = PlayTheme.colors.neutralWhite,
                style = PlayTheme.typography.buttonLabelXS
            )
        }
        // When this is false the download column is not composed at all. The row then holds two
        // buttons and onDownloadClicked cannot fire.
        if (offlineState.isOfflinePlaybackAllowed) {
            // This column is 80dp wide, wider than the other two buttons.
            Column(
                modifier = Modifier
                    .width(80.dp)
                    .clickable { onDownloadClicked() },
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // While downloading, only the percentage text is shown, with no icon. The column
                // is shorter then and is centred vertically in the row. Taps still reach
                // onDownloadClicked.
                if (offlineState.downloadState == DownloadState.IN_PROGRESS) {
                    // downloadProgress is scaled by 100 and rounded to the nearest integer. For
                    // example, 0.456 becomes 45.6, which rounds to 46 and shows as "46%".
                    Text(
                        text = (offlineState.downloadProgress * 100).roundToInt().toString() + "%",
                        modifier = Modifier.padding(top = 4.dp),
                        color = PlayTheme.colors.neutralWhite,
                        style = PlayTheme.typography.buttonLabelXS
                    )
                } else {
                    // For every state other than IN_PROGRESS, both the icon and the label come
                    // from shared helpers keyed on the same downloadState, so they stay
                    // consistent.
                    Image(
                        painter = getDownloadIcon(offlineState.downloadState),
                        contentDescription = "download button",
                        modifier = Modifier.size(dimensionResource(id = R.dimen.icon_default_size))
                    )
                    Text(
                        text = getDownloadText(offlineState.downloadState),
                        modifier = Modifier.padding(top = 4.dp),
                        color = PlayTheme.colors.neutralWhite,
                        style = PlayTheme.typography.buttonLabelXS
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun PreviewVodActionButtons() {
    // Only isOfflinePlaybackAllowed is set here. The other OfflineState fields take their
    // defaults, and the download branch the preview shows depends on the default downloadState.
    VodActionButtons(isFavorite = true, onShareClick = {}, onFavoriteClick = {}, onDownloadClicked = {}, offlineState = OfflineState(isOfflinePlaybackAllowed = true))
}
