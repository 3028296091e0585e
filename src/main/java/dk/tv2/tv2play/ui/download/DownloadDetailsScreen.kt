/*
 * Shows the downloaded episodes of one series, grouped into seasons. Each episode offers play,
 * modify and remove actions, and a swipe on a row also removes it. DownloadDetailsScreen draws
 * nothing but the error dialog until the view model's initializedModel is non-null. After that it
 * builds a Scaffold and passes that model's series data and handlers into the stateless
 * DownloadContent, which reports every user action back through callbacks. Each ON_RESUME
 * lifecycle event calls onViewResumed on the view model, and the preview renders DownloadContent
 * with one placeholder item.
 */
package dk.tv2.tv2play.ui.download

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import dk.tv2.tv2play.R
import dk.tv2.tv2play.apollo.entity.entity.download.VodDownloadItem
import dk.tv2.play.data.entity.OfflineState
import dk.tv2.player.downloader.model.Tv2Download
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.error.ErrorDialog
import dk.tv2.tv2play.utils.compose.swipe.SwipeActions
import dk.tv2.tv2play.utils.compose.swipe.SwipeActionsConfig
import dk.tv2.tv2play.utils.toolbar.DownloadsTopAppBar
import kotlin.math.abs

@Composable
fun DownloadDetailsScreen(
    modifier: Modifier = Modifier,
    model: DownloadDetailsViewModel = hiltViewModel()
) {
    // The effect runs on every resume, including the one right after the screen first appears, and
    // not only when returning from another screen.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        model.onViewResumed()
    }
    // Each callback below is remembered with the initialized model as its key, so new lambdas are
    // made only when that model instance changes and not on every recomposition.
    model.initializedModel.value?.let {
        Scaffold(
            modifier = modifier,
            topBar = {
                DownloadsTopAppBar(
                    title = it.seriesDownload.title,
                    onBackClicked = model::onBackClicked,
                    onEditClicked = remember(it) { { it.onEditClicked() } }
                )
            },
            containerColor = PlayTheme.colors.neutralMidnight
        ) { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues)) {
                DownloadContent(
                    seasons = it.seriesDownload.seasons,
                    editEnabled = it.editEnabled,
                    isSeeMoreVisible = it.isSeeMoreVisible,
                    onPlayClicked = remember(it) { { download -> it.onPlayClicked(download) } },
                    onModifyClicked = remember(it) { { download -> it.onModifyClicked(download) } },
                    onVodRemoveClicked = remember(it) { { download -> it.onRemoveClicked(download) } },
                    onSeeMoreEpisodesClicked = remember(it) { { seriesGuid -> it.onSeeMoreSeriesClicked(seriesGuid) } }
                )
            }
        }
    }
    // The dialog is checked apart from initializedModel, so a play error shows even before the
    // content has loaded.
    model.playError?.let {
        ErrorDialog(tvPlayError = it)
    }
}

/**
 * Sections appear in the map's iteration order, and each key is the header text for its list of
 * downloads.
 */
@Composable
internal fun DownloadContent(
    seasons: Map<String, List<VodDownloadItem>>,
    editEnabled: Boolean,
    isSeeMoreVisible: Boolean,
    onPlayClicked: (VodDownloadItem) -> Unit,
    onModifyClicked: (VodDownloadItem) -> Unit,
    onVodRemoveClicked: (VodDownloadItem) -> Unit,
    onSeeMoreEpisodesClicked: (String) -> Unit
) {
    // Remembering the list state keeps the scroll position when the content recomposes.
    val state: LazyListState = rememberLazyListState()
    LazyColumn(
        contentPadding = PaddingValues(
            bottom = dimensionResource(id = R.dimen.content_padding_bottom),
            start = 12.dp,
            end = 12.dp
        ),
        state = state,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // All seasons go into one LazyColumn, so headers and rows from every season share a single
        // item list.
        seasons.forEach { (seasonLabel, downloads) ->
            if (seasonLabel.isNotEmpty()) {
                // A season with an empty label gets no header, so its downloads follow straight
                // after the previous section.
                item {
                    Text(
                        modifier = Modifier
                            .padding(vertical = 12.dp)
                            .fillMaxWidth(),
                        text = seasonLabel,
                        style = PlayTheme.typography.labelL,
                        color = PlayTheme.colors.neutralWhite
                    )
                }
            }
            // The keys from getKey must be unique across the whole column and not only within one
            // season, because LazyColumn fails on duplicate keys.
            itemsIndexed(downloads, key = { index, it -> getKey(it, index) }) { _, download ->
                val updatedDownload = rememberUpdatedState(download)
                SwipeActions(
                    config = SwipeActionsConfig(
                        threshold = 0.4f,
                        icon = ImageVector.vectorResource(R.drawable.ic_delete),
                        iconTint = Color.Black,
                        background = Color(0xFFFF4444),
                        stayDismissed = true,
                        onDismiss = remember(onVodRemoveClicked, updatedDownload) {
                            { onVodRemoveClicked(updatedDownload.value) }
                        }
                    )
                ) {
                    // Round the trailing corners and raise the card while it is being swiped
                    val isSwiped: Boolean by remember { derivedStateOf { abs(it.progress) > 30f } }
                    // The corners animate between 0.dp and 8.dp, and only when isSwiped changes,
                    // since derivedStateOf stops small progress changes from triggering
                    // recomposition.
                    val endCorners = animateDpAsState(
                        targetValue = if (isSwiped) 8.dp else 0.dp, label = "end corners"
                    )
                    // Elevation goes from 2.dp at rest to 6.dp while the row is swiped past the
                    // 30f mark on either side, because abs is applied to the progress.
                    val elevation = animateDpAsState(
                        targetValue = if (isSwiped) 6.dp else 2.dp, label = "elevation"
                    )
                    // Only the top and bottom end corners take the animated radius, so the start
                    // edge always stays square.
                    Card(
                        shape = RoundedCornerShape(
                            topEnd = endCorners.value,
                            bottomEnd = endCorners.value,
                        ),
                        elevation = CardDefaults.cardElevation(elevation.value)
                    ) {
                        // The remove control is shown only while editing is enabled. These click
                        // callbacks are keyed on the download itself, unlike the swipe handler,
                        // which reads the current download through rememberUpdatedState.
                        VodContentItem(
                            download = download,
                            showRemove = editEnabled,
                            onRemoveClicked = remember(onVodRemoveClicked, download) {
                                { onVodRemoveClicked(download) }
                            },
                            onItemClicked = remember(onPlayClicked, download) { { onPlayClicked(download) } },
                            onModifyClicked = remember(onModifyClicked, download) {
                                { onModifyClicked(download) }
                            }
                        )
                    }
                }
            }
        }
        // An empty map adds no button, and neither does a first label that is empty or
        // isSeeMoreVisible being false.
        seasons.keys.firstOrNull()?.let {
            if (it.isNotEmpty() && isSeeMoreVisible) {
                item {
                    // The click sends the seriesGuid of the first download in the first season, on
                    // the assumption that every row belongs to that same series.
                    Button(
                        modifier = Modifier
                            .height(56.dp)
                            .padding(vertical = 12.dp),
                        shape = RoundedCornerShape(20.dp),
                        onClick = { onSeeMoreEpisodesClicked(seasons.values.first().first().tv2DownloadItem.seriesGuid) },
                        colors = ButtonDefaults.buttonColors(
                            containerColor = PlayTheme.colors.neutralWhite,
                            contentColor = PlayTheme.colors.neutralMidnight
                        ),
                        elevation = null
                    ) {
                        // The label text comes from string resources, so it follows the device
                        // locale.
                        Text(
                            text = stringResource(id = R.string.offline_see_more_episodes),
                            style = PlayTheme.typography.buttonLabelS,
                        )
                    }
                }
            }
        }
    }
}

/**
 * With its single season under an empty label, the preview shows no header, and it shows no
 * see-more button even though isSeeMoreVisible is true.
 */
@Preview
@Composable
private fun OfflineContentPreview() {
    PlayTheme {
        // The placeholder item uses Tv2Download.EMPTY, empty strings and zero progress, so no
        // download data is needed to render it.
        DownloadContent(
            seasons = mapOf(
                "" to listOf(
                    VodDownloadItem(
                        tv2DownloadItem = Tv2Download.EMPTY,
                        expirationTime = "",
                        progress = 0f,
                        size = "",
                        offlineState = OfflineState(),
                    )
                )
            ),
            editEnabled = false,
            onPlayClicked = {},
            onModifyClicked = {},
            onVodRemoveClicked = {},
            onSeeMoreEpisodesClicked = {},
            isSeeMoreVisible = true
        )
    }
}
