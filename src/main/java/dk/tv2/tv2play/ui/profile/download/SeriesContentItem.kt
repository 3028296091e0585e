/*
 * Draws one row of the downloads list for a series. The row shows an optional remove icon, the
 * series image, the title and the episode count, then either a downloading label or the total
 * size, and a trailing arrow. Tapping the row calls onSeriesClicked, and the remove icon, present
 * only when editEnabled is true, calls onRemoveClicked. The episode count and the download status
 * both come from flattening the values of download.seasons into one list of episodes.
 */
package dk.tv2.tv2play.ui.profile.download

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
import androidx.compose.material.ripple.rememberRipple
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
import dk.tv2.tv2play.R
import dk.tv2.tv2play.apollo.entity.entity.DownloadState
import dk.tv2.tv2play.apollo.entity.entity.download.SeriesDownloadItem
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter

/**
 * Holds no state of its own: everything shown comes from download and editEnabled, and the caller
 * decides what the two callbacks do.
 */
@Composable
fun SeriesContentItem(
    download: SeriesDownloadItem,
    editEnabled: Boolean,
    onSeriesClicked: () -> Unit,
    onRemoveClicked: () -> Unit
) {
    // The interaction source is remembered so it survives recomposition, and the ripple is
    // unbounded, so it may draw past the row's edges.
    val interactionSource = remember { MutableInteractionSource() }
    val indication = rememberRipple(bounded = false, color = Color.White)
    // Padding comes before clickable, so the 4dp strips above and below the content get the
    // background colour but do not respond to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(PlayTheme.colors.neutralMidnight)
            .padding(top = 4.dp, bottom = 4.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                onClick = { onSeriesClicked() }
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier,
            Arrangement.SpaceBetween,
            Alignment.CenterVertically
        ) {
            // The icon has its own clickable nested inside the row's clickable, so a tap on it is
            // handled by the icon rather than by the row. Padding comes before size, so the icon
            // takes 64dp of space but only its inner 32dp is tappable.
            if (editEnabled) {
                Image(
                    ImageVector.vectorResource(id = R.drawable.ic_remove),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(16.dp)
                        .size(32.dp)
                        .clickable { onRemoveClicked() }
                )
            }
            // The width comes from a dimension resource and the height follows from the 16:9
            // ratio, so a width of 160dp gives a height of 90dp.
            Box(
                modifier = Modifier
                    .width(dimensionResource(id = R.dimen.season_episode_image_width))
                    .aspectRatio(16 / 9f),
                contentAlignment = Alignment.Center
            ) {
                Box(contentAlignment = Alignment.TopStart) {
                    // Start loading the image through Coil before the painter is created
                    val request = ImageRequest.Builder(LocalContext.current)
                        .data(download.seriesImageUrl)
                        .build()
                    // The same request object is then passed to the painter below.
                    Coil.imageLoader(LocalContext.current).enqueue(request)
                    Image(
                        painter = PlayRememberImagePainter.playPreloadedImagePainter(request),
                        contentDescription = null
                    )
                }
            }
        }
        Row(
            modifier = Modifier
                .padding(start = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the text column the width left over after the arrow box, so a long
            // title is cut off with an ellipsis instead of pushing the arrow out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = download.title,
                    style = PlayTheme.typography.listTitleXXXS,
                    color = PlayTheme.colors.neutralWhite,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                // The count covers episodes across all seasons: seasons holding 3 and 2 episodes
                // pass 5 as the format argument.
                Text(
                    text = stringResource(
                        id = R.string.profile_text_episodes,
                        download.seasons.values.flatten().size
                    ),
                    style = PlayTheme.typography.labelXS,
                    color = PlayTheme.colors.neutral400,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                // While any episode is not yet fully downloaded, show the downloading label instead of the size
                if (download.seasons.values.flatten()
                        .firstOrNull { it.offlineState.downloadState != DownloadState.DONE } != null
                ) {
                    Text(
                        text = stringResource(R.string.profile_text_downloading),
                        modifier = Modifier.padding(top = 2.dp),
                        color = PlayTheme.colors.neutral400,
                        style = PlayTheme.typography.labelXS,
                    )
                } else {
                    // This branch is reached when every episode is DONE, and also when there are
                    // no episodes at all, because firstOrNull then returns null.
                    Text(
                        text = download.size,
                        modifier = Modifier.padding(top = 2.dp),
                        color = PlayTheme.colors.neutral400,
                        style = PlayTheme.typography.labelXS,
                    )
                }
            }
            // fillMaxHeight lets the arrow be centred vertically within the height of the text
            // column.
            Box(
                modifier = Modifier
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .size(24.dp),
                    tint = PlayTheme.colors.neutralWhite
                )
            }
        }
    }
}

@Preview
@Composable
fun SeriesContentItemPreview() {
    PlayTheme {
    }
}
