/*
 * Draws one downloaded video as a Compose list row: an optional remove icon, a 16:9 thumbnail that
 * opens the item, then title, expiry, size, a progress bar, a status control and, for series
 * items, the episode text. Everything shown is read from the single VodDownloadItem plus the
 * showRemove flag, so the row redraws from whatever the caller passes. The only local state is a
 * remembered interaction source per status branch. The three callbacks are only handed to click
 * modifiers: remove on the leading icon, item on the thumbnail, and modify on the percentage text
 * or the state icon.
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.play.data.entity.DownloadState
import dk.tv2.tv2play.R
import dk.tv2.tv2play.apollo.entity.entity.download.VodDownloadItem
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.PlayButtonBlack
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter
import kotlin.math.roundToInt

/**
 * The lambdas are passed only as onClick handlers, so none of them runs during composition.
 */
@Composable
fun VodContentItem(
    download: VodDownloadItem,
    showRemove: Boolean,
    onRemoveClicked: () -> Unit,
    onItemClicked: () -> Unit,
    onModifyClicked: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = PlayTheme.colors.neutralMidnight)
            .padding(top = 4.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When shown, the remove icon uses 64dp of width (32dp plus 16dp padding on each side),
        // and the column after it gets what is left.
        if (showRemove) {
            Image(
                modifier = Modifier
                    .padding(16.dp)
                    .size(32.dp)
                    .clickable(onClick = onRemoveClicked),
                imageVector = ImageVector.vectorResource(R.drawable.ic_remove),
                contentDescription = null,
            )
        }

        // Inside the outer Row, fillMaxWidth fills the space left after the optional remove icon,
        // not the whole screen width.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = PlayTheme.colors.neutralMidnight)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Width comes from a dimension resource and height from the 16:9 ratio, so a 160dp
                // width gives a 90dp-tall box.
                Box(
                    modifier = Modifier
                        .width(dimensionResource(R.dimen.season_episode_image_width))
                        .aspectRatio(16f / 9f),
                    contentAlignment = Alignment.Center
                ) {
                    Box(
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The painter is asked for an image at the same width as the box, and only
                        // the image area responds to onItemClicked.
                        Image(
                            modifier = Modifier
                                .clickable(onClick = onItemClicked),
                            painter = PlayRememberImagePainter.playRememberImagePainter(
                                download.tv2DownloadItem.imageUrl,
                                width = dimensionResource(R.dimen.season_episode_image_width),
                            ),
                            contentDescription = null
                        )
                    }
                    // The outer Box centres content, so the play button sits over the middle of
                    // the thumbnail, and only for a finished download.
                    if (download.offlineState.downloadState == DownloadState.DONE) {
                        PlayButtonBlack(
                            size = 40.dp
                        )
                    }
                }
            }


            // The info row is indented 16dp, but the thumbnail row above and the episode text
            // below are not.
            Row(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1F) gives the text column all width the trailing control does not use,
                // which keeps the control at the row's end even with long titles.
                Column(
                    modifier = Modifier.weight(1F)
                ) {
                    Text(
                        text = download.tv2DownloadItem.title,
                        color = PlayTheme.colors.neutralWhite,
                        style = PlayTheme.typography.listTitleXXXS,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )

                    // The expiry string is shown exactly as stored on the item, with no formatting
                    // here.
                    Text(
                        text = download.expirationTime,
                        color = PlayTheme.colors.neutral400,
                        style = PlayTheme.typography.labelXS,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )

                    Text(
                        text = download.size,
                        modifier = Modifier
                            .padding(top = 2.dp),
                        color = PlayTheme.colors.neutral400,
                        style = PlayTheme.typography.labelXS
                    )

                    // The bar uses download.progress, which is a different field from the
                    // offlineState.downloadProgress behind the percentage label. A value of 0
                    // hides the bar entirely rather than drawing an empty track.
                    if (download.progress > 0) {
                        LinearProgressIndicator(
                            progress = { download.progress },
                            modifier = Modifier
                                .padding(top = 4.dp)
                                .clip(RoundedCornerShape(2.dp)),
                            color = PlayTheme.colors.neutralWhite,
                            trackColor = PlayTheme.colors.neutralWhite500,
                        )
                    }
                }
                // While downloading, the control is a percentage label: a downloadProgress of
                // 0.456 becomes 45.6, roundToInt gives 46, and "46%" is shown.
                if (download.offlineState.downloadState == DownloadState.IN_PROGRESS) {
                    // remember keeps one interaction source across recompositions so the ripple
                    // state is not lost. Each branch has its own call site, so switching state
                    // starts a fresh one.
                    val interactionSource = remember { MutableInteractionSource() }
                    // An unbounded ripple lets the white press feedback spread past the small text
                    // bounds.
                    val indication = ripple(bounded = false, color = Color.White)
                    Text(
                        text = "${(download.offlineState.downloadProgress * 100).roundToInt()}%",
                        modifier = Modifier
                            .padding(8.dp)
                            .clickable(interactionSource = interactionSource, indication = indication, onClick = onModifyClicked),
                        color = PlayTheme.colors.neutralWhite,
                        style = PlayTheme.typography.bodyXS,
                    )
                } else {
                    // For every state other than IN_PROGRESS, an icon chosen by getDownloadIcon
                    // from the state replaces the label. Taps still go to onModifyClicked.
                    val interactionSource = remember { MutableInteractionSource() }
                    val indication = ripple(bounded = false, color = Color.White)
                    Icon(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .size(24.dp)
                            .clickable(interactionSource = interactionSource, indication = indication, onClick = onModifyClicked),
                        painter = getDownloadIcon(download.offlineState.downloadState),
                        contentDescription = null,
                        tint = PlayTheme.colors.neutralWhite
                    )
                }
            }

            // The episode description appears only when seriesGuid is not empty, and it can wrap
            // to four lines before ellipsizing.
            if (download.tv2DownloadItem.seriesGuid.isNotEmpty()) {

                Text(
                    text = download.tv2DownloadItem.episodeDescription,
                    color = PlayTheme.colors.neutralWhite,
                    style = PlayTheme.typography.bodyXS,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4
                )
            }
        }
    }
}

@Preview
@Composable
private fun VodContentItemPreview() {
    PlayTheme {  }
}
