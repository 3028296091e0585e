/*
 * Renders one entry in the downloads list for a video-on-demand download, built from a
 * VodDownloadItem and three click callbacks. VodContentItem lays out an optional remove icon, a
 * thumbnail, the text details and a trailing control whose form depends on the download state. It
 * keeps no state of its own apart from remembered interaction sources, so every visible change
 * comes from recomposing with a new download value. The preview at the end feeds it sample data
 * inside PlayTheme.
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.rememberRipple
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

import dk.tv2.tv2play.R
import dk.tv2.tv2play.apollo.entity.entity.DownloadState
import dk.tv2.tv2play.apollo.entity.entity.download.Tv2DownloadItem
import dk.tv2.tv2play.apollo.entity.entity.download.VodDownloadItem
import dk.tv2.tv2play.apollo.entity.entity.download.VodOfflineState
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.PlayButtonBlack
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter

import kotlin.math.roundToInt

/**
 * Each callback has one trigger. onRemoveClicked fires only from the remove icon, which exists
 * only while editEnabled is true. onItemClicked fires only from the thumbnail image.
 * onModifyClicked fires from the trailing control in both of its forms, so the caller must decide
 * what to do based on the current state.
 */
@Composable
fun VodContentItem(
    download: VodDownloadItem,
    editEnabled: Boolean,
    onRemoveClicked: () -> Unit,
    onItemClicked: () -> Unit,
    onModifyClicked: () -> Unit,
) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(PlayTheme.colors.neutralMidnight)
            .padding(top = 4.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        if (editEnabled) {
            // Because clickable comes after padding and size, only the inner 32dp square responds
            // to taps, not the 16dp padding around it.
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_remove),
                contentDescription = null,
                modifier = Modifier
                    .padding(16.dp)
                    .size(32.dp)
                    .clickable {
                        onRemoveClicked()
                    })
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(PlayTheme.colors.neutralMidnight),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The width comes from a dimension resource and the height follows from the 16:9
                // ratio, so a 160dp width gives a 90dp-high box. Centre alignment puts the play
                // overlay over the middle of the image.
                Box(
                    modifier = Modifier
                        .width(dimensionResource(R.dimen.season_episode_image_width))
                        .aspectRatio(16f / 9f),
                    contentAlignment = Alignment.Center
                ) {

                    // The click handler sits on the image alone, so tapping the title, texts or
                    // description never calls onItemClicked.
                    Box {
                        Image(
                            painter = PlayRememberImagePainter.playRememberImagePainter(
                                download.tv2DownloadItem.imageUrl,
                                width = dimensionResource(R.dimen.season_episode_image_width)
                            ),
                            modifier = Modifier
                                .clickable {
                                    onItemClicked()
                                },
                            contentDescription = null
                        )
                    }

                    // This is composed after the image inside the same Box, so it draws on top of
                    // the thumbnail. It appears only for DONE and for no other state.
                    if (download.offlineState.downloadState == DownloadState.DONE) {
                        PlayButtonBlack(40.dp)
                    }
                }

                Row(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f) gives the text column whatever width the trailing percentage or
                    // icon leaves over. The trailing control therefore keeps its natural size at
                    // the end of the row, and long titles ellipsize instead of pushing it out.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = download.tv2DownloadItem.title,
                            color = PlayTheme.colors.neutralWhite,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = PlayTheme.typography.listTitleXXXS
                        )

                        // This uses the outer item's expirationTime, not
                        // tv2DownloadItem.expirationTime. The preview shows that the two can hold
                        // different strings.
                        Text(
                            text = download.expirationTime,
                            color = PlayTheme.colors.neutral400,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = PlayTheme.typography.labelXS
                        )

                        Text(
                            text = download.size,
                            modifier = Modifier.padding(top = 2.dp),
                            color = PlayTheme.colors.neutral400,
                            style = PlayTheme.typography.labelXS
                        )

                        // The bar reads download.progress, a field separate from
                        // offlineState.downloadProgress that drives the percentage text. A value
                        // of zero or below hides the bar. A positive value shows it in any state:
                        // the preview shows a half-filled bar while the state is DONE.
                        if (download.progress > 0.0f) {
                            LinearProgressIndicator(
                                modifier = Modifier
                                    .padding(top = 4.dp)
                                    .clip(RoundedCornerShape(2.dp)),
                                progress = {
                                    download.progress
                                },
                                color = PlayTheme.colors.neutralWhite,
                                trackColor = PlayTheme.colors.neutralWhite500
                            )
                        }
                    }

                    // While downloading, the fraction is scaled to a whole-number percentage. For
                    // example, 0.456 × 100 = 45.6, which rounds to 46 and is shown as "46%". The
                    // text itself is the tap target for onModifyClicked.
                    if (download.offlineState.downloadState == DownloadState.IN_PROGRESS) {
                        Text(
                            text = "${(download.offlineState.downloadProgress * 100).roundToInt()}%",
                            modifier = Modifier
                                .padding(8.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = rememberRipple(
                                        bounded = false,
                                        color = Color.White
                                    ),
                                    onClick = onModifyClicked
                                ),
                            color = PlayTheme.colors.neutralWhite,
                            style = PlayTheme.typography.bodyXS
                        )
                    } else {
                        // Every state other than IN_PROGRESS shows an icon chosen by
                        // getDownloadIcon from the state. It uses the same unbounded white ripple
                        // and the same onModifyClicked callback as the percentage text.
                        Icon(
                            imageVector = getDownloadIcon(downloadState = download.offlineState.downloadState),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .size(24.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = rememberRipple(
                                        bounded = false,
                                        color = Color.White
                                    ),
                                    onClick = onModifyClicked
                                ),
                            tint = PlayTheme.colors.neutralWhite
                        )
                    }
                }
            }

            // This text sits outside the thumbnail row, so it spans the full column width beneath
            // it. It is shown only when seriesGuid is non-empty and is capped at four lines.
            if (download.tv2DownloadItem.seriesGuid.isNotEmpty()) {
                Text(
                    text = download.tv2DownloadItem.episodeDescription,
                    color = PlayTheme.colors.neutralWhite,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4,
                    style = PlayTheme.typography.bodyXS
                )
            }
        }
    }
}

/**
 * Traced through VodContentItem, the sample data shows the following. State DONE draws the play
 * overlay and takes the icon branch rather than the percentage. editEnabled false omits the remove
 * icon. Progress 0.5 shows a half-filled bar.
 */
@Preview
@Composable
fun VodContentItemPreview() {
    PlayTheme {
        Box(modifier = Modifier.padding(16.dp)) {

            // All three callbacks are no-ops, so taps in the preview have no effect.
            VodContentItem(
                download = VodDownloadItem(
                    tv2DownloadItem = Tv2DownloadItem(
                        guid = "213sda",
                        title = "Den store tipsquiz",
                        description = "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, sed diam voluptua. At vero eos et accusam et justo duo dolores et ea rebum. Stet clita kasd gubergren, no sea takimata sanctus est Lorem ipsum dolor sit amet.",
                        expirationTime = "232131",
                        imageUrl = ""
                    ),
                    description = "2.32 GB",
                    expirationTime = "Udløber om 2 dage",
                    size = "2.32 GB",
                    progress = 0.5f,
                    offlineState = VodOfflineState(guid = "", state = DownloadState.DONE)
                ),
                editEnabled = false,
                onRemoveClicked = {},
                onModifyClicked =  {},
                onItemClicked = {}

            )
        }
    }
}
