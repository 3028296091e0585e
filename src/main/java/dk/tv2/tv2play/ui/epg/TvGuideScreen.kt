/*
 * Builds the Compose TV guide: a row of days on top and, below it, a horizontally snapping row of
 * channel columns. Each column is a vertical list of programmes under a sticky logo header.
 * Nothing is drawn until the view model's initialized model is present. Programme clicks go back
 * to the view model, which opens an options bottom sheet that sits over the guide while its model
 * is non-null. The view model is told about every resume.
 */
package dk.tv2.tv2play.ui.epg

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

import coil.request.ImageRequest

import dk.tv2.play.data.entity.Epg
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.epg.contentproviderepg.BroadcastEpgViewData
import dk.tv2.tv2play.ui.epg.days.DayViewData
import dk.tv2.tv2play.ui.epg.options.EpgPlayOptionsBottomSheetType
import dk.tv2.tv2play.ui.epg.options.compose.EpgPlayOptionsBottomSheet
import dk.tv2.tv2play.ui.epg.tvguide.EpgViewData
import dk.tv2.tv2play.ui.epg.tvguide.TvGuideActiveEpgItem
import dk.tv2.tv2play.ui.epg.tvguide.TvGuideDayItem
import dk.tv2.tv2play.ui.epg.tvguide.TvGuideNonVodEpgItem
import dk.tv2.tv2play.ui.epg.tvguide.TvGuideVodEpgItem
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter
import dk.tv2.tv2play.utils.compose.supportVerticalMouseScroll

@Composable
fun TvGuideScreen(viewModel: EpgViewModel) {
    // Fires on every ON_RESUME of the hosting lifecycle, including the first one, so the view
    // model can refresh each time the screen comes back.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { viewModel.onViewResumed() }
    // While initializedModel has no value, this composable emits nothing at all, so the guide and
    // the sheet both wait for it.
    viewModel.initializedModel.value?.let { initializedModel ->
        Box {
            // The day callback drops the list index and forwards only the date. The play callbacks
            // forward the programme and its index within its own channel's list, not a position
            // across all channels.
            TvGuideContent(
                daysList = initializedModel.days,
                selectedBroadcasts = initializedModel.broadcasts,
                onDayClicked = { _, dayViewData: DayViewData -> viewModel.onDayClicked(dayViewData.date) },
                onActiveEpgPlayClicked = { epg, index ->
                    viewModel.onActiveEpgClicked(
                        epg,
                        index
                    )
                },
                onVodEpgPlayClicked = { epg, index ->
                    viewModel.onVodEpgPlayNowClicked(
                        epg,
                        index
                    )
                },
                onOptionsClicked = { type, epg -> viewModel.onOptionsClicked(type, epg) },
            )
            // Drawn after the guide inside the same Box, so the sheet stacks on top of it.
            // Dismissal goes to the view model, while every other action goes to the sheet's own
            // model.
            viewModel.optionsInitializedModel.value?.let { optionsBottomSheetModel ->
                EpgPlayOptionsBottomSheet(
                    optionsState = optionsBottomSheetModel.optionsState,
                    descriptionBodyMaxLines = optionsBottomSheetModel.descriptionBodyMaxLines,
                    onDescriptionClicked = { optionsBottomSheetModel.onDescriptionClicked() },
                    onPlayLiveBroadcastClicked = { optionsBottomSheetModel.onPlayLiveBroadcastClicked() },
                    onFromBeginningClicked = { optionsBottomSheetModel.onFromBeginningClicked() },
                    onMoreInfoClicked = { optionsBottomSheetModel.onMoreInfoClicked() },
                    onPlayNowClicked = { optionsBottomSheetModel.onPlayNowClicked() },
                    onReminderClicked = { optionsBottomSheetModel.onReminderClicked() },
                    onDismiss = { viewModel.dismissOptions() }
                )
            }
        }
    }
}

/**
 * The opt-in is required by stickyHeader, which is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun TvGuideBroadcastEpgList(
    maxWidth: Dp,
    data: BroadcastEpgViewData,
    onActiveEpgPlayClicked: (epgViewData: EpgViewData, index: Int) -> Unit,
    onVodEpgPlayClicked: (epgViewData: EpgViewData, index: Int) -> Unit,
    onOptionsClicked: (optionsBottomSheetType: EpgPlayOptionsBottomSheetType, epgViewData: EpgViewData) -> Unit
) {
    // Each channel column keeps its own scroll state. The mouse-scroll modifier and the
    // scroll-to-active effect share this same state.
    val listState = rememberLazyListState()

    // Uses the same itemWidth(maxWidth) that TvGuideBroadcast passes to SnappingBox, so each
    // column matches the snap step. Changing one width without the other would misalign the
    // snapping.
    Box(
        Modifier.width(
            TvGuideItemParams.itemWidth(maxWidth)
        )
    ) {
        LazyColumn(
            state = listState,
            modifier = Modifier.supportVerticalMouseScroll(state = listState),
            contentPadding = PaddingValues(
                bottom = dimensionResource(R.dimen.content_padding_bottom)
            )
        ) {
            // The logo header stays pinned at the top while the column scrolls. Its filled
            // background hides the items that pass beneath it.
            stickyHeader {
                TvGuideBroadcastEpgHeader(data, maxWidth)
            }
            // The branches are checked in order, so a live programme always gets the active item
            // even when it also has VOD. For example, isActive true with hasVod true gives
            // ACTIVE_VOD, and isActive false with hasVod true and isUpcoming false gives
            // PLAYED_VOD.
            itemsIndexed(data.epg) { itemIndex, epg ->
                when {
                    epg.isActive -> TvGuideActiveEpgItem(
                        epgViewData = epg,
                        onPlayClicked = { onActiveEpgPlayClicked(epg, itemIndex) },
                        onOptionsClicked = {
                            if (epg.hasVod) {
                                onOptionsClicked(EpgPlayOptionsBottomSheetType.ACTIVE_VOD, epg)
                            } else {
                                onOptionsClicked(EpgPlayOptionsBottomSheetType.ACTIVE_NON_VOD, epg)
                            }
                        }
                    )

                    epg.hasVod -> TvGuideVodEpgItem(
                        epgViewData = epg,
                        onPlayClicked = { onVodEpgPlayClicked(epg, itemIndex) },
                        onOptionsClicked = {
                            if (epg.isUpcoming) {
                                onOptionsClicked(EpgPlayOptionsBottomSheetType.VOD, epg)
                            } else {
                                onOptionsClicked(EpgPlayOptionsBottomSheetType.PLAYED_VOD, epg)
                            }
                        }
                    )

                    else -> TvGuideNonVodEpgItem(
                        epgViewData = epg,
                        onOptionsClicked = {
                            if (epg.isUpcoming) {
                                // A non-VOD programme that is not upcoming ignores options clicks,
                                // so no sheet opens for it.
                                onOptionsClicked(EpgPlayOptionsBottomSheetType.NON_VOD, epg)
                            }
                        }
                    )
                }
            }
        }
        // Scroll to the programme that is currently airing, if any
        LaunchedEffect(Unit) {
            // indexOfFirst returns -1 when no programme is active, which is why the scroll is
            // skipped in that case.
            val activeEpgIndex = data.epg.indexOfFirst { it.isActive }
            if (activeEpgIndex != -1) {
                listState.scrollToItem(activeEpgIndex)
            }
        }
    }
}

/**
 * Holds no state of its own and gets data and callbacks only through parameters, so it can be
 * driven without the view model.
 */
@Composable
internal fun TvGuideContent(
    daysList: List<DayViewData>,
    selectedBroadcasts: List<BroadcastEpgViewData>,
    onDayClicked: (Int, DayViewData) -> Unit,
    onActiveEpgPlayClicked: (epgViewData: EpgViewData, index: Int) -> Unit,
    onVodEpgPlayClicked: (epgViewData: EpgViewData, index: Int) -> Unit,
    onOptionsClicked: (optionsBottomSheetType: EpgPlayOptionsBottomSheetType, epgViewData: EpgViewData) -> Unit
) {
    // The days row is laid out above the channel row.
    Column {
        TvGuideDays(daysList, onDayClicked)
        TvGuideBroadcast(
            selectedBroadcasts,
            onActiveEpgPlayClicked,
            onVodEpgPlayClicked,
            onOptionsClicked
        )
    }
}

@Composable
private fun TvGuideBroadcastEpgHeader(data: BroadcastEpgViewData, maxWidth: Dp) {
    // fillMaxWidth fills the column width set by the enclosing Box, and 8dp of horizontal inset
    // keeps the logo off the column edges.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(PlayTheme.colors.neutralMidnight)
            .padding(horizontal = 8.dp)
    ) {
        Spacer(Modifier.height(20.dp))
        // A primaryColor placeholder shows while the logo loads. The painter receives the full row
        // width rather than the column width. The null content description keeps the logo out of
        // accessibility.
        Image(
            painter = PlayRememberImagePainter.playRememberImagePainter(
                url = data.contentProviderLogo,
                builder = ImageRequest.Builder(LocalContext.current)
                    .placeholder(R.color.primaryColor),
                width = maxWidth
            ),
            contentDescription = null,
            modifier = Modifier.height(24.dp)
        )
        Spacer(Modifier.height(20.dp))
    }
}

@Composable
private fun TvGuideDays(
    daysList: List<DayViewData>,
    onDayClicked: (Int, DayViewData) -> Unit
) {
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        // Horizontal padding that lets the first and last day be centred
        val contentPadding = maxWidth / 2f - TvGuideItemParams.dayItemWidth / 2f
        // This is the first day flagged as selected, or -1 when no day is flagged. The value is
        // passed to SnappingBox unchanged.
        val selectedIndex = daysList.indexOfFirst { it.isSelected }
        // The snap callback looks up daysList[it], so any index it reports must lie within
        // daysList.
        SnappingBox(TvGuideItemParams.dayItemWidth, selectedIndex, { onDayClicked(it, daysList[it]) }) { lazyListState ->
            LazyRow(
                state = lazyListState,
                contentPadding = PaddingValues(horizontal = contentPadding)
            ) {
                // Items are addressed by index, and both the label and the click data are read
                // from the same daysList entry.
                items(daysList.size) { index ->
                    TvGuideDayItem(
                        text = daysList[index].date.name,
                        day = daysList[index],
                        index = index,
                        onClick = { dayIndex, dayViewData -> onDayClicked(dayIndex, dayViewData) }
                    )
                }
            }
        }
    }
}

@Composable
private fun TvGuideBroadcast(
    broadcastEpgList: List<BroadcastEpgViewData>,
    onActiveEpgPlayClicked: (epgViewData: EpgViewData, index: Int) -> Unit,
    onVodEpgPlayClicked: (epgViewData: EpgViewData, index: Int) -> Unit,
    onOptionsClicked: (optionsBottomSheetType: EpgPlayOptionsBottomSheetType, epgViewData: EpgViewData) -> Unit
) {
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        // The snap width comes from the same maxWidth used for each column's width, so the two
        // stay in step when the screen width changes.
        SnappingBox(TvGuideItemParams.itemWidth(maxWidth)) { lazyListState ->
            LazyRow(
                state = lazyListState,
            ) {
                // Items have no keys, so they are matched by position when the list of broadcasts
                // changes.
                items(broadcastEpgList) {
                    TvGuideBroadcastEpgList(
                        maxWidth,
                        it,
                        onActiveEpgPlayClicked,
                        onVodEpgPlayClicked,
                        onOptionsClicked
                    )
                    // Each channel column is followed by a 1dp full-height divider inside the same
                    // lazy item.
                    VerticalDivider(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(1.dp),
                        color = colorResource(id = R.color.primaryColor)
                    )
                }
            }
        }
    }
}

@Composable
@Preview
private fun TvGuideContentPreview() {
    PlayTheme {
    }
}

/**
 * Builds an EpgViewData around Epg.EMPTY with fixed sample title, subtitle and time, and leaves
 * the provider, watermark and fallback image strings empty.
 */
internal fun createEpgViewData() = EpgViewData(
    epg = Epg.EMPTY,
    contentProvider = "",
    teaserWatermark = "",
    title = "Title",
    subtitle = "Subtitle",
    time = "10.40 - 11.45",
    color = R.color.primaryColor,
    fallbackImage = ""
)
