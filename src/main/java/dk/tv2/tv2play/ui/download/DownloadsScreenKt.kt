/*
 * Shows the offline downloads screen. DownloadsScreen waits for the view model's initialized
 * model, then puts either an empty state or a lazy list of downloads inside a scaffold with a top
 * bar, and draws an error dialog whenever a play error is present. DownloadsContent wraps each
 * item in a swipe-to-delete card whose end corners and elevation animate once the swipe passes a
 * progress mark. Vod and series items go to separate play, modify and remove callbacks. getKey
 * builds the list keys from an item's id plus its position, and getDownloadIcon picks a painter
 * from a download state.
 */
package dk.tv2.tv2play.ui.download

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import dk.tv2.play.data.entity.DownloadState
import dk.tv2.tv2play.R
import dk.tv2.tv2play.apollo.entity.entity.download.DownloadItem
import dk.tv2.tv2play.apollo.entity.entity.download.SeriesDownloadItem
import dk.tv2.tv2play.apollo.entity.entity.download.VodDownloadItem
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.error.ErrorDialog
import dk.tv2.tv2play.utils.compose.swipe.SwipeActions
import dk.tv2.tv2play.utils.compose.swipe.SwipeActionsConfig
import dk.tv2.tv2play.utils.toolbar.DownloadsTopAppBar
import kotlin.math.abs

@Composable
fun DownloadsScreen(
    modifier: Modifier = Modifier,
    model: DownloadsViewModel = hiltViewModel(),
) {
    // Runs every time the lifecycle reaches ON_RESUME, not only on first composition, so each
    // return to the screen calls onViewResumed again.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        model.onViewResumed()
    }
    // While this value is null, the scaffold is not drawn at all; only the error dialog below can
    // appear.
    val initializedModel = model.initializedModel.value
    if (initializedModel != null) {
        Scaffold(
            modifier = modifier,
            topBar = {
                DownloadsTopAppBar(
                    isEditVisible = initializedModel.downloads.isNotEmpty(),
                    onBackClicked = { model.onBackClicked() },
                    onEditClicked = { initializedModel.onEditClicked() },
                )
            },
            containerColor = PlayTheme.colors.neutralMidnight,
        ) { paddings ->
            Box(modifier = Modifier.padding(paddings)) {
                // The top bar's edit button uses the same emptiness check, so edit is offered only
                // when this branch shows a list.
                if (initializedModel.downloads.isEmpty()) {
                    // The find handler passed here is an empty lambda, so tapping the empty-state
                    // icon has no effect.
                    EmptyDownloadsContent { }
                } else {
                    // Both remove parameters take a reference to onRemoveClicked, resolved against
                    // each parameter's function type, one for VodDownloadItem and one for
                    // SeriesDownloadItem.
                    DownloadsContent(
                        downloads = initializedModel.downloads,
                        editEnabled = initializedModel.editEnabled,
                        onPlayClicked = initializedModel::onPlayClicked,
                        onModifyClicked = initializedModel::onModifyClicked,
                        onVodRemoveClicked = initializedModel::onRemoveClicked,
                        onSeriesRemoveCLicked = initializedModel::onRemoveClicked,
                        onSeriesClicked = initializedModel::onSeriesClicked
                    )
                }
            }
        }
    }
    // This sits outside the initialized check, so a play error is shown even before the model is
    // ready.
    model.playError?.let { error ->
        ErrorDialog(error)
    }
}

@Composable
internal fun EmptyDownloadsContent(onFindClicked: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(PlayTheme.colors.neutralMidnight)
            .padding(
                horizontal = 16.dp,
                vertical = 100.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The drawable keeps its own colors because the tint is Unspecified. Padding comes before
        // clickable in the chain, so the 40dp ring around the icon is not part of the tap area.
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
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(id = R.string.offline_content_description),
            modifier = Modifier
                .fillMaxWidth(),
            color = PlayTheme.colors.neutral400,
            style = PlayTheme.typography.bodyXS,
            textAlign = TextAlign.Center,
        )
    }
}


@Composable
fun DownloadsContent(
    downloads: List<DownloadItem>,
    editEnabled: Boolean,
    onPlayClicked: (VodDownloadItem) -> Unit,
    onModifyClicked: (VodDownloadItem) -> Unit,
    onVodRemoveClicked: (VodDownloadItem) -> Unit,
    onSeriesRemoveCLicked: (SeriesDownloadItem) -> Unit,
    modifier: Modifier = Modifier,
    onSeriesClicked: (SeriesDownloadItem) -> Unit,
) {
    // Remembered state keeps the scroll position across recompositions of the list.
    val listState = rememberLazyListState()

    LazyColumn(
        state = listState,
        contentPadding = PaddingValues(
            start = 12.dp,
            end = 12.dp,
            bottom = dimensionResource(id = R.dimen.content_padding_bottom),
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier,
    ) {
        // Keys include the item's index, so removing one entry changes the key of every entry
        // after it. rememberUpdatedState lets the swipe's onDismiss read the item currently bound
        // to this slot rather than the one captured when the config was first built.
        itemsIndexed(
            downloads,
            key = { index, item -> getKey(item, index) },
        ) { _, item ->
            val currentItem = rememberUpdatedState(item)

            // onDismiss branches on the current item's type. The when is a statement, so an item
            // that is neither subtype is silently ignored.
            val swipeConfig = SwipeActionsConfig(
                threshold = 0.4f,
                icon = ImageVector.vectorResource(id = R.drawable.ic_delete),
                iconTint = Color.Black,
                background = Color(0xffff4444),
                stayDismissed = false,
                onDismiss = {
                    when (val item = currentItem.value) {
                        is SeriesDownloadItem -> onSeriesRemoveCLicked(item)
                        is VodDownloadItem -> onVodRemoveClicked(item)
                    }
                }
            )

            SwipeActions(
                config = swipeConfig,
            ) { state ->
                val isSwiped by remember { derivedStateOf { abs(state.progress) > 30f } }
                // End corners animate between 0dp at rest and 8dp while swiped, so the card's
                // trailing edge rounds as it moves away from the delete background.
                val endCorners by animateDpAsState(
                    targetValue = if (isSwiped) 8.dp else 0.dp,
                    label = "end corners"
                )
                // Elevation rises from 2dp to 6dp while swiped, lifting the card above the delete
                // background.
                val elevation by animateDpAsState(
                    targetValue = if (isSwiped) 6.dp else 2.dp,
                    label = "elevation"
                )

                // Only the top-end and bottom-end corners take the animated radius; the start
                // corners stay square.
                Card(
                    shape = RoundedCornerShape(topEnd = endCorners, bottomEnd = endCorners),
                    elevation = CardDefaults.cardElevation(defaultElevation = elevation),
                ) {
                    // Remove controls show only while edit mode is on. The click lambdas use the
                    // item captured at composition, unlike onDismiss above.
                    when (item) {
                        is VodDownloadItem -> VodContentItem(
                            download = item,
                            showRemove = editEnabled,
                            onRemoveClicked = {
                                onVodRemoveClicked(item)
                            },
                            onItemClicked = {
                                onPlayClicked(item)
                            },
                            onModifyClicked = {
                                onModifyClicked(item)
                            }
                        )

                        is SeriesDownloadItem -> SeriesContentItem(
                            download = item,
                            showRemove = editEnabled,
                            onSeriesClicked = {
                                onSeriesClicked(item)
                            },
                            onRemoveClicked = {
                                onSeriesRemoveCLicked(item)
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Concatenates the id with the index as a string; for example, a guid "abc" at index 3 gives
 * "abc3".
 */
fun getKey(download: DownloadItem, index: Int): String {
    // Vod items use their download guid and series items their series guid. Any other subtype
    // contributes no id, so its key is the index alone.
    val id = when (download) {
        is VodDownloadItem -> {
            download.tv2DownloadItem.guid
        }

        is SeriesDownloadItem -> {
            download.seriesGuid
        }

        else -> {
            ""
        }
    }
    return id + index
}

/**
 * FAILED and IDLE both get the retry icon, since either can be downloaded again. Every other state
 * shows the downloaded icon.
 */
@Composable
fun getDownloadIcon(state: DownloadState) =
    when (state) {
        DownloadState.FAILED, DownloadState.IDLE -> painterResource(R.drawable.ic_download_retry)
        else -> painterResource(R.drawable.ic_downloaded)
    }

@Preview
@Composable
private fun EmptyOfflineContentPreview() {
    PlayTheme {}
}
