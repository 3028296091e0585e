/*
 * Renders one episode entry of a related-episodes list from a single RelatedEpisodeListItem, with
 * no state of its own apart from remembered interaction sources. EpisodeItem stacks three parts:
 * TopSection (thumbnail with play overlay, title, download control, date and watch progress), an
 * optional teaser label, and a description clamped to maxLines. Taps do no work here. They are
 * handed back through the episode, download and description callbacks, so the caller decides what
 * happens next. The preview functions at the end show the default item and two offline download
 * states.
 */
package dk.tv2.tv2play.ui.player.vod.program.episode

import androidx.compose.foundation.Image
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
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.play.data.entity.DownloadState
import dk.tv2.play.data.entity.OfflineState
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.player.fullscreen.related.RelatedEpisodeListItem
import dk.tv2.tv2play.ui.player.offline.getDownloadIcon
import dk.tv2.tv2play.ui.teasers.label.TeaserLabelItem
import dk.tv2.tv2play.utils.compose.PlayButtonBlack
import dk.tv2.tv2play.utils.compose.PlayLinearProgressIndicator
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter
import dk.tv2.tv2play.utils.compose.teaser.TeaserLabel
import kotlin.math.roundToInt

/**
 * Wraps everything in PlayTheme, so the item renders with theme colors and typography even when
 * the host has no theme. The description never changes its own height. Expanding it means the
 * caller must pass a larger maxLines, for example in response to onDescriptionClicked.
 */
@Composable
fun EpisodeItem(
    episodeListItem: RelatedEpisodeListItem,
    maxLines: Int,
    onEpisodeClicked: () -> Unit,
    onDownloadClicked: (RelatedEpisodeListItem) -> Unit,
    onDescriptionClicked: () -> Unit
) {
    PlayTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 12.dp,
                    end = 12.dp,
                    bottom = 32.dp
                )
        ) {
            TopSection(
                episodeListItem,
                onEpisodeClicked,
                onDownloadClicked
            )
            LabelSection(episodeListItem.teaserLabel)
            ExpandableText(
                episodeListItem.teaserDescription,
                maxLines,
                onDescriptionClicked
            )
        }
    }
}

@Composable
internal fun TopSection(
    item: RelatedEpisodeListItem,
    onEpisodeClicked: () -> Unit,
    onDownloadClicked: (RelatedEpisodeListItem) -> Unit
) {
    Row(modifier = Modifier.fillMaxWidth()) {
        // Width comes from a dimension resource and height follows from the 16:9 ratio, so a width
        // of 160dp gives a height of 90dp. Center alignment places the play button over the middle
        // of the thumbnail.
        Box(
            Modifier
                .width(dimensionResource(id = R.dimen.season_episode_image_width))
                .aspectRatio(16f / 9f),
            contentAlignment = Alignment.Center
        ) {
            Box {
                // The painter is given the same width resource as the box, so the image request
                // matches the display width. Only this Image carries the episode click handler.
                Image(
                    painter = PlayRememberImagePainter.playRememberImagePainter(
                        url = item.teaserImageUrl,
                        width = dimensionResource(id = R.dimen.season_episode_image_width)
                    ),
                    contentDescription = null,
                    modifier = Modifier.clickable { onEpisodeClicked() }
                )

            }
            // Composed after the image, so it is drawn on top of it. No click handler is attached
            // to it here.
            PlayButtonBlack(size = 32.dp)
        }
        Column(
            modifier = Modifier.padding(start = 16.dp),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title all the width left over after the download control. A
                // long title therefore wraps to at most two lines and ellipsizes instead of
                // pushing the control off the row.
                Text(
                    text = item.teaserTitle,
                    overflow = TextOverflow.Ellipsis,
                    color = PlayTheme.colors.neutralWhite,
                    maxLines = 2,
                    style = PlayTheme.typography.listTitleXXXS,
                    modifier = Modifier.weight(1f),
                )
                // When offline playback is not allowed, no download control is composed and the
                // row holds only the title.
                if (item.offlineState.isOfflinePlaybackAllowed) {
                    if (item.offlineState.downloadState == DownloadState.IN_PROGRESS) {
                        // Converts the progress fraction to a whole percent. For example, 0.456
                        // times 100 is 45.6, which rounds to 46 and displays as "46%". The ripple
                        // is unbounded, so the touch feedback is visible around this small label.
                        Text(
                            text = "${(item.offlineState.downloadProgress * 100).roundToInt()}%",
                            style = PlayTheme.typography.labelXS,
                            color = colorResource(id = R.color.gray_500),
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(
                                        bounded = false,
                                        color = Color.White
                                    ),
                                    onClick = {
                                        onDownloadClicked(item)
                                    }
                                )
                        )
                    } else {
                        // Every download state other than IN_PROGRESS, including DONE and NO_INFO,
                        // is shown as an icon chosen by getDownloadIcon. It calls the same
                        // onDownloadClicked(item) as the percentage label, so the caller has to
                        // tell the states apart from item.offlineState.
                        Icon(
                            painter = getDownloadIcon(item.offlineState.downloadState),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .size(24.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(
                                        bounded = false,
                                        color = Color.White
                                    ),
                                    onClick = {
                                        onDownloadClicked(item)
                                    }
                                ),
                            tint = Color.White
                        )
                    }
                }
            }
            // The date and time line sits under the title row, in a dimmer neutral color.
            Text(
                text = item.teaserDateAndTime,
                style = PlayTheme.typography.labelXS,
                color = PlayTheme.colors.neutral400,
                modifier = Modifier.padding(top = 4.dp)
            )
            // The progress bar appears only for strictly positive progress, so an episode at 0f
            // shows no bar.
            if (item.progress > 0f) {
                PlayLinearProgressIndicator(item.progress, modifier = Modifier.padding(top = 4.dp))
            }
        }
    }
}

@Composable
fun ExpandableText(
    text: String,
    maxLines: Int,
    onDescriptionClicked: () -> Unit
) {
    // The whole text area is clickable, including the ellipsized part, so tapping it reports
    // onDescriptionClicked whether or not the text is cut off.
    Text(
        text = text,
        style = PlayTheme.typography.bodyXS,
        overflow = TextOverflow.Ellipsis,
        color = PlayTheme.colors.neutralWhite,
        maxLines = maxLines,
        modifier = Modifier
            .padding(top = 4.dp)
            .clickable { onDescriptionClicked() }
    )
}

@Composable
private fun LabelSection(item: TeaserLabelItem) {
    // An empty label title means TeaserLabel is not composed at all, so it takes up no space above
    // the description.
    if (item.title.isNotEmpty()) {
        TeaserLabel(item)
    }
}

@Preview
@Composable
fun PreviewEpisodeItem() {
    PlayTheme {
        // Uses the EMPTY item with only the guid changed, so every other field, including
        // offlineState and progress, keeps its default.
        EpisodeItem(
            episodeListItem = RelatedEpisodeListItem.EMPTY.copy(
                teaserGuid = "1234",
            ),
            maxLines = 3,
            onEpisodeClicked = {},
            onDownloadClicked = {},
            onDescriptionClicked = {}
        )
    }
}

@Preview
@Composable
fun PreviewTopSectionDownloaded() {
    PlayTheme {
        // DONE with downloadProgress 1.0f goes through the icon branch rather than the percentage
        // branch, because only IN_PROGRESS shows a percent.
        TopSection(
            item = RelatedEpisodeListItem.EMPTY.copy(
                teaserGuid = "1234",
                offlineState = OfflineState(
                    isOfflinePlaybackAllowed = true,
                    downloadState = DownloadState.DONE,
                    downloadProgress = 1.0f
                )
            ),
            onEpisodeClicked = {},
            onDownloadClicked = {}
        )
    }
}

@Preview
@Composable
fun PreviewTopSectionDownloadAvailable() {
    PlayTheme {
        // NO_INFO with offline playback allowed shows the icon that getDownloadIcon returns for
        // that state. downloadProgress keeps its default because the icon branch never reads it.
        TopSection(
            item = RelatedEpisodeListItem.EMPTY.copy(
                teaserGuid = "1234",
                offlineState = OfflineState(
                    isOfflinePlaybackAllowed = true,
                    downloadState = DownloadState.NO_INFO
                )
            ),
            onEpisodeClicked = {},
            onDownloadClicked = {}
        )
    }
}
