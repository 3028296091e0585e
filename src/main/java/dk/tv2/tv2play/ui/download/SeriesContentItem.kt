/*
 * Renders one downloaded series as a tappable row in the downloads list. The row shows an optional
 * remove icon, the series artwork, the title, an episode count, a status line and a right arrow. A
 * tap anywhere on the row calls onSeriesClicked, and a tap on the remove icon calls
 * onRemoveClicked. The episode count and the status line both come from flattening every season's
 * episode list in download.seasons, and a preview builds a two-season sample.
 */
package dk.tv2.tv2play.ui.download

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.Coil
import coil.request.ImageRequest

import dk.tv2.play.data.entity.DownloadState
import dk.tv2.tv2play.R
import dk.tv2.play.data.entity.OfflineState
import dk.tv2.player.downloader.model.Tv2Download
import dk.tv2.tv2play.apollo.entity.entity.download.SeriesDownloadItem
import dk.tv2.tv2play.apollo.entity.entity.download.VodDownloadItem
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter

@Composable
fun SeriesContentItem(download: SeriesDownloadItem, showRemove: Boolean, onSeriesClicked: () -> Unit, onRemoveClicked: () -> Unit) {
    // Remembered so that the same interaction source survives recomposition and the ripple state
    // is not reset on each redraw.
    val interactionSource = remember { MutableInteractionSource() }
    // The ripple is unbounded, so it is not clipped to the row's rectangle.
    val indication = ripple(bounded = false, color = Color.White)

    // The background comes before the padding, so it also covers the 4dp top and bottom strips.
    // The clickable comes after the padding, so taps on those strips are not part of the clickable
    // area.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .background(PlayTheme.colors.neutralMidnight)
            .padding(top = 4.dp, bottom = 4.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                onClick = {
                    onSeriesClicked()
                }
            )
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            // The icon has its own clickable, and that inner clickable handles the tap, so a tap
            // on the icon calls onRemoveClicked instead of onSeriesClicked.
            if (showRemove) {
                Image(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_remove),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(16.dp)
                        .size(32.dp)
                        .clickable {
                            onRemoveClicked()
                        }
                )
            }
            // The width comes from a dimension resource, and the height follows from the 16:9
            // ratio. For example, a width of 160dp gives a height of 90dp.
            Box(
                modifier = Modifier
                    .width(dimensionResource(R.dimen.season_episode_image_width))
                    .aspectRatio(16 / 9f),
                contentAlignment = Alignment.Center
            ) {
                Box(contentAlignment = Alignment.TopStart) {
                    // The request is built in the composition body, so it is rebuilt and enqueued
                    // on the app's Coil image loader each time this composable recomposes. The
                    // same request is then passed to playPreloadedImagePainter.
                    val imageRequest = ImageRequest.Builder(LocalContext.current).data(download.seriesImageUrl).build()
                    Coil.imageLoader(LocalContext.current).enqueue(imageRequest)
                    Image(
                        painter = PlayRememberImagePainter.playPreloadedImagePainter(imageRequest),
                        contentDescription = null,
                    )
                }
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .fillMaxWidth()
            ) {
                // Weighted children are measured after unweighted ones, so the arrow box keeps its
                // 32dp (8dp padding plus 24dp) and this column takes the remaining width.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.weight(1f)
                ) {
                    Text(
                        text = download.title,
                        style = PlayTheme.typography.listTitleXXXS,
                        color = PlayTheme.colors.neutralWhite,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                    // Counts the episodes of all seasons together. In the preview, two seasons
                    // with two entries each give 4, and a repeated entry is counted each time it
                    // appears.
                    Text(
                        stringResource(R.string.profile_text_episodes, download.seasons.values.flatten().size),
                        style = PlayTheme.typography.labelXS,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        color = PlayTheme.colors.neutral400
                    )
                    // Any episode whose download state is anything other than DONE makes the row
                    // show the downloading label. If there are no seasons or all seasons are
                    // empty, the result is null and the size is shown.
                    val episodeStillDownloading = download.seasons.values.flatten().firstOrNull {
                        it.offlineState.downloadState != DownloadState.DONE
                    }
                    if (episodeStillDownloading != null) {
                        Text(
                            modifier = Modifier.padding(top = 2.dp),
                            text = stringResource(id = R.string.profile_text_downloading),
                            style = PlayTheme.typography.labelXS,
                            color = PlayTheme.colors.neutral400
                        )
                    } else {
                        // Shown exactly as stored in the item, with no formatting here.
                        Text(
                            modifier = Modifier.padding(top = 2.dp),
                            text = download.size,
                            style = PlayTheme.typography.labelXS,
                            color = PlayTheme.colors.neutral400
                        )
                    }
                }
                // fillMaxHeight gives the box the row's full height, so the arrow sits centred
                // vertically next to the text column.
                Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.Center) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_right),
                        contentDescription = null,
                        tint = PlayTheme.colors.neutralWhite,
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .size(24.dp)
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun SeriesContentItemPreview() {
    PlayTheme {
        // The same episode instance is reused four times, with an empty download, empty strings,
        // zero and a default OfflineState.
        val episode = VodDownloadItem(Tv2Download.EMPTY, "", 0f, "", OfflineState())
        // The preview passes showRemove as false, so no remove icon is drawn, and both click
        // handlers do nothing.
        SeriesContentItem(download = SeriesDownloadItem(seriesGuid = "", seriesImageUrl = "", title = "My tv show", seasons = mutableMapOf("season 1" to listOf(episode, episode), "season 2" to listOf(episode, episode)), size = "9.8 GB"), showRemove = false, {}, {})
    }
}
