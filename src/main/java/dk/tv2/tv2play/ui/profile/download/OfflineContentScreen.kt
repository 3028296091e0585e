/*
 * Renders the offline downloads screen with Jetpack Compose. OfflineContentScreen reads the view
 * model's initialized model and shows either an empty state or OfflineContent. OfflineContent
 * takes a map from season title to download list and lays each group out in a LazyColumn. Each row
 * is a swipe-to-delete card, and taps and swipes go back through callbacks to the model's
 * handlers. Row keys come from getKey, getDownloadIcon picks a drawable for a download state, and
 * two previews render the list and empty states.
 */
package dk.tv2.tv2play.ui.profile.download

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import dk.tv2.tv2play.R
import dk.tv2.tv2play.apollo.entity.entity.DownloadState
import dk.tv2.tv2play.apollo.entity.entity.download.DownloadItem
import dk.tv2.tv2play.apollo.entity.entity.download.SeriesDownloadItem
import dk.tv2.tv2play.apollo.entity.entity.download.VodDownloadItem
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.swipe.SwipeActions
import dk.tv2.tv2play.utils.compose.swipe.SwipeActionsConfig

import kotlin.math.abs

/**
 * Fills the screen with a centered icon, title and description on the midnight background. Only
 * the icon reacts to taps, which call onFindClicked.
 */
@Composable
fun EmptyOfflineContent(onFindClicked: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = PlayTheme.colors.neutralMidnight)
            .padding(horizontal = 16.dp, vertical = 100.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Color.Unspecified keeps the drawable's own colours. Because clickable comes after
        // padding(40.dp), only the icon area inside that padding takes taps, not the 40dp ring
        // around it.
        Icon(
            painter = painterResource(id = R.drawable.ic_downloads_empty),
            contentDescription = "",
            modifier = Modifier
                .padding(40.dp)
                .clickable { onFindClicked() },
            tint = Color.Unspecified,
        )
        Text(
            text = stringResource(id = R.string.offline_content_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp),
            color = PlayTheme.colors.neutralWhite,
            style = PlayTheme.typography.bodyS,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(id = R.string.offline_content_description),
            modifier = Modifier
                .fillMaxWidth(),
            color = PlayTheme.colors.neutral400,
            style = PlayTheme.typography.bodyXS,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun OfflineContentScreen(viewModel: OfflineContentViewModel) {
    // While the model is null nothing is drawn. Once it exists, an empty download list selects the
    // empty state and anything else selects the list.
    viewModel.initializedModel.value?.let { model ->
        if (model.downloads.isEmpty()) {
            EmptyOfflineContent(onFindClicked = {
            })
        } else {
            OfflineContent(
                seasons = model.selectedSeriesDownload?.seasons ?: mapOf("" to model.downloads),
                editEnabled = model.editEnabled,
                isSeeMoreVisible = model.isSeeMoreVisible,
                onPlayClicked = { model.onPlayClicked(it) },
                onModifyClicked = { model.onModifyClicked(it) },
                onVodRemoveClicked = { model.onRemoveClicked(it) },
                onSeriesRemoveCLicked = { download -> model.onRemoveClicked(download) },
                onSeriesClicked = { model.onSeriesClicked(it) },
                onSeeMoreEpisodesClicked = { model.onSeeMoreSeriesClicked(it) }
            )
        }
    }
}

/**
 * Builds one section per map entry in the map's iteration order. Each section is an optional
 * header followed by swipeable item cards, plus a trailing see-more button for series views.
 */
@Composable
fun OfflineContent(
    seasons: Map<String, List<DownloadItem>>,
    editEnabled: Boolean,
    isSeeMoreVisible: Boolean,
    onPlayClicked: (VodDownloadItem) -> Unit,
    onModifyClicked: (VodDownloadItem) -> Unit,
    onVodRemoveClicked: (VodDownloadItem) -> Unit,
    onSeriesRemoveCLicked: (SeriesDownloadItem) -> Unit,
    onSeriesClicked: (SeriesDownloadItem) -> Unit,
    onSeeMoreEpisodesClicked: (String) -> Unit
) {
    // Remembered so the scroll position survives recomposition.
    val listState = rememberLazyListState()
    val bottomPadding = dimensionResource(id = R.dimen.content_padding_bottom)

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(start = 12.dp, end = 12.dp, bottom = bottomPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        for ((season, items) in seasons) {
            // An empty title means an ungrouped list, so the header item is left out.
            if (season.isNotEmpty()) {
                item {
                    Text(
                        text = season,
                        modifier = Modifier
                            .padding(vertical = 12.dp)
                            .fillMaxWidth(),
                        color = PlayTheme.colors.neutralWhite,
                        style = PlayTheme.typography.labelL,
                    )
                }
            }
            // Keys join the item's id and its index in this section. For example, guid "abc" at
            // index 2 gives "abc2".
            itemsIndexed(items, key = { index, download -> getKey(download, index) }) { _, item ->
                val updatedItem = rememberUpdatedState(item)
                SwipeActions(
                    config = SwipeActionsConfig(
                        actionWidth = 0.4f,
                        icon = ImageVector.vectorResource(id = R.drawable.ic_delete),
                        iconTint = Color.Black,
                        containerColor = Color(0xFFFF4444),
                        actionEnabled = true,
                        action = {
                            when (val swipedItem = updatedItem.value) {
                                is VodDownloadItem -> onVodRemoveClicked(swipedItem)
                                is SeriesDownloadItem -> onSeriesRemoveCLicked(swipedItem)
                            }
                        },
                        onActivated = null
                    )
                ) {
                    // it is the swipe state passed in by SwipeActions. derivedStateOf turns the
                    // changing offset into a boolean, so readers recompose only when the drag
                    // crosses 30 in either direction, not on every pixel.
                    val isDragged = remember {
                        derivedStateOf {
                            abs(it.offset.value) > 30f
                        }
                    }
                    // The end corners animate from 0dp to 8dp while dragged, rounding only the
                    // edge that moves away.
                    val corners by animateDpAsState(
                        targetValue = if (isDragged.value) 8.dp else 0.dp,
                        label = "end corners"
                    )
                    // Elevation rises from 2dp to 6dp during a drag, so the card appears lifted
                    // over the swipe background.
                    val elevation by animateDpAsState(
                        targetValue = if (isDragged.value) 6.dp else 2.dp,
                        label = "elevation"
                    )
                    Card(
                        shape = RoundedCornerShape(topEnd = corners, bottomEnd = corners),
                        elevation = CardDefaults.cardElevation(
                            defaultElevation = elevation
                        )
                    ) {
                        // The card body branches on the item as composed. Its click callbacks
                        // capture that item directly, unlike the swipe action.
                        when (item) {
                            is VodDownloadItem -> {
                                VodContentItem(
                                    vodDownloadItem = item,
                                    editEnabled = editEnabled,
                                    onRemoveClick = { onVodRemoveClicked(item) },
                                    onPlayClick = { onPlayClicked(item) },
                                    onModifyClick = { onModifyClicked(item) }
                                )
                            }

                            is SeriesDownloadItem -> {
                                SeriesContentItem(
                                    seriesDownload = item,
                                    editEnabled = editEnabled,
                                    onClick = { onSeriesClicked(item) },
                                    onRemoveClick = { onSeriesRemoveCLicked(item) },
                                )
                            }
                        }
                    }
                }
            }
        }
        // The button is added only when the first key is a real season title and isSeeMoreVisible
        // is true. This means it shows only in a series view and never in the flat list.
        if (seasons.keys.firstOrNull()?.isNotEmpty() == true && isSeeMoreVisible) {
            item {
                Button(
                    onClick = {
                        onSeeMoreEpisodesClicked(
                            (seasons.values
                                .first()
                                .first() as VodDownloadItem)
                                .tv2DownloadItem
                                .seriesGuid
                        )
                    },
                    modifier = Modifier
                        .height(56.dp)
                        .padding(vertical = 12.dp),
                    shape = RoundedCornerShape(20.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = PlayTheme.colors.neutralWhite,
                        contentColor = PlayTheme.colors.neutralMidnight
                    )
                ) {
                    Text(text = "SEE MORE EPISODES")
                }
            }
        }
    }
}

/**
 * Episodes use their download guid and series use seriesGuid; any other type contributes "". The
 * index is then appended as text, so a series with seriesGuid "s1" at index 0 gives "s10".
 */
fun getKey(download: DownloadItem, index: Int): String {
    return with(download) {
        when (download) {
            is VodDownloadItem -> {
                download.tv2DownloadItem.guid
            }
            is SeriesDownloadItem -> {
                download.seriesGuid
            }
            else -> ""
        } + index
    }
}

/**
 * IDLE and FAILED show the retry icon. Every other state shows the downloaded icon.
 */
@Composable
fun getDownloadIcon(state: DownloadState): Painter {
    return when (state) {
        DownloadState.IDLE,
        DownloadState.FAILED ->
            painterResource(id = R.drawable.ic_download_retry)
        else ->
            painterResource(id = R.drawable.ic_downloaded)
    }
}

/**
 * Uses a single non-empty season with no items, so the preview shows only the season header and
 * the see-more button.
 */
@Composable
@Preview
fun OfflineContentPreview() {
    PlayTheme {
        OfflineContent(
            seasons = mapOf(
                "SÆSON 3" to emptyList()
            ),
            isSeeMoreVisible = true,
            editEnabled = false,
            onPlayClicked = {},
            onModifyClicked = {},
            onVodRemoveClicked = {},
            onSeriesRemoveCLicked = {},
            onSeriesClicked = {},
            onSeeMoreEpisodesClicked = {}
        )
    }
}

/**
 * Shows the empty state inside the app theme with a no-op find callback.
 */
@Composable
@Preview
fun EmptyOfflineContentPreview() {
    PlayTheme {
        EmptyOfflineContent(onFindClicked = {})
    }
}
