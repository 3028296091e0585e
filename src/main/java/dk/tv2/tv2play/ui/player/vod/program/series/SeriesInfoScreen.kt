/*
 * Builds the series detail screen in Compose. SeriesInfoScreen waits for the view model's
 * initialized model and, when its series item is a SeriesInfoItem, passes that item and the
 * model's callbacks into SeriesInfo. SeriesInfo lays out a lazy grid with four full-width header
 * rows (teaser, play button, actions with description, tabs), followed by rows that depend on the
 * selected tab, and then draws Toolbar over the grid. The grid's LazyGridState is shared with
 * TopContainer and Toolbar, which read the first visible index and scroll offset inside
 * graphicsLayer to shrink the teaser, fade in the title bar and reveal a compact season picker.
 * Tab selection and the description's line limit are local remembered state, and every user action
 * leaves through a lambda.
 */
package dk.tv2.tv2play.ui.player.vod.program.series

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.play.data.entity.Entity
import dk.tv2.tv2play.ui.player.fullscreen.related.RelatedEpisodeListItem
import dk.tv2.play.data.entity.Season
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.player.vod.VodInfoItem
import dk.tv2.tv2play.ui.player.vod.VodInfoItem.SeriesInfoItem
import dk.tv2.tv2play.utils.compose.CircleBox
import dk.tv2.tv2play.utils.compose.throttledClickable
import dk.tv2.tv2play.utils.compose.DownloadScaffold
import dk.tv2.tv2play.utils.compose.adaptivePaddings
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter
import dk.tv2.tv2play.utils.compose.ScreenConfiguration
import dk.tv2.tv2play.utils.compose.buttons.ButtonTextS
import dk.tv2.tv2play.utils.compose.buttons.MotorButtonS
import dk.tv2.tv2play.utils.compose.buttons.MotorCircleButton
import dk.tv2.tv2play.utils.compose.icons.ArrowDownIcon

/**
 * Number of description lines shown before the user taps to expand it; SeriesInfo starts its
 * line-limit state at this value.
 */
private const val DEFAULT_LINE_COUNT = 3
/**
 * Column count used on tablets; getSpanCount returns 1 on every other screen.
 */
private const val TABLET_SPAN_COUNT = 2

/**
 * Item order in the grid is a contract with the scroll effects. Index 0 is the teaser that
 * TopContainer and Toolbar measure, and index 3 is the tabs row that Toolbar's season-picker
 * thresholds are tuned to. Index 4 is the season button, and episodes start at 5. Adding or
 * removing a header item shifts all of these and changes when the fades and the compact picker
 * appear.
 */
@Composable
fun SeriesInfo(
    seriesInfoItem: SeriesInfoItem,
    relatedSeries: List<Entity>,
    onSeasonPickerClicked: () -> Unit,
    onShareClicked: () -> Unit,
    onFavoriteClicked: () -> Unit,
    onLocalPlayClicked: (episode: RelatedEpisodeListItem, position: Int) -> Unit,
    onLoadNextPage: (position: Int) -> Unit,
    onPlayClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    onRelatedEntityClicked: (entity: Entity, position: Int) -> Unit,
    onDownloadClicked: (episode: RelatedEpisodeListItem) -> Unit
) {
    val spanCount = getSpanCount()
    val scrollState = rememberLazyGridState()
    val isTablet = ScreenConfiguration.isTablet()
    // Starts at DEFAULT_LINE_COUNT. The description tap sets it to Int.MAX_VALUE, which lifts the
    // limit, and nothing here sets it back. Because it is remembered, it returns to 3 only when
    // SeriesInfo leaves composition.
    val maxTopDescriptionLineCount = remember { mutableIntStateOf(DEFAULT_LINE_COUNT) }
    // Starts on EPISODES. Changing it recomposes the grid with a different set of rows after the
    // tabs, and it is also passed to Toolbar to decide whether the compact season picker exists.
    val selectedTabState = remember { mutableStateOf(SelectedTab.EPISODES) }
    Box(modifier = Modifier.background(PlayTheme.colors.neutralMidnight))
    {
        // Every item passes a span of spanCount except the related-series items, so on a tablet
        // only related entities sit two per row; everything else stays full width.
        LazyVerticalGrid(
            columns = GridCells.Fixed(spanCount),
            modifier = Modifier.fillMaxWidth(),
            state = scrollState,
            contentPadding = PaddingValues(bottom = dimensionResource(id = R.dimen.content_padding_bottom)),
            horizontalArrangement = Arrangement.SpaceAround,
        ) {

            item(
                span = {
                    GridItemSpan(spanCount)
                }
            ) {
                TopContainer(
                    scrollState = scrollState,
                    seriesInfoItem = seriesInfoItem
                )
            }

            item(
                span = {
                    GridItemSpan(spanCount)
                }
            ) {
                // The value returned by SeriesInfoPlayButtonItem is invoked with this item's grid
                // scope as its argument.
                SeriesInfoPlayButtonItem(
                    isTablet = isTablet,
                    seriesInfoItem = seriesInfoItem,
                    onPlayClicked = onPlayClicked
                )(this)
            }

            item(
                span = {
                    GridItemSpan(spanCount)
                }
            ) {
                Column {
                    VodActionsButtons(
                        isFavorite = seriesInfoItem.isFavorite,
                        onShareClicked = onShareClicked,
                        onFavoriteClicked = onFavoriteClicked
                    )
                    // Tapping the description only ever expands it, because the lambda writes
                    // Int.MAX_VALUE and no collapse path exists.
                    ExpandableDescription(
                        description = seriesInfoItem.description,
                        maxLineCount = maxTopDescriptionLineCount.intValue,
                        onExpandClick = { maxTopDescriptionLineCount.intValue = Int.MAX_VALUE })
                }
            }

            item(
                span = {
                    GridItemSpan(spanCount)
                }
            ) {
                SeriesInfoTabs(
                    selectedTab = selectedTabState.value,
                    onTabClicked = { selectedTabState.value = it }
                )
            }
            // Only the rows after the tabs vary by tab. The four header rows keep their indices
            // whichever tab is chosen, so the index-based effects in Toolbar and TopContainer
            // behave the same on every tab.
            when (selectedTabState.value) {
                SelectedTab.INFO -> {
                    item(
                        span = {
                            GridItemSpan(spanCount)
                        }
                    ) {
                        SeriesDetailsInfo(series = seriesInfoItem)
                    }
                }
                SelectedTab.EPISODES -> {
                    item(
                        span = {
                            GridItemSpan(spanCount)
                        }
                    ) {
                        // Full-width season button above the episode rows; it draws nothing when
                        // no season is selected (position -1).
                        LeftSeasonPicker(
                            seriesInfoItem = seriesInfoItem,
                            onSeasonPickerClicked = onSeasonPickerClicked,
                        )
                    }
                    // Each loaded episode gets one full-width row. The row index is passed as the
                    // second argument together with onLoadNextPage.
                    items(
                        count = seriesInfoItem.episodes.size,
                        span = {
                            GridItemSpan(spanCount)
                        }
                    ) {
                        EpisodeItemContent(
                            seriesInfoItem,
                            onLocalPlayClicked = onLocalPlayClicked,
                            onDownloadClicked = onDownloadClicked,
                            onLoadNextPage = onLoadNextPage
                        )(this, it)
                    }
                }
                SelectedTab.RELATED -> {
                    item(
                        span = {
                            GridItemSpan(spanCount)
                        }
                    ) {
                        SeriesInfoScreenLambda1()
                    }
                    // No span lambda is given, so each related entity takes one column: two per
                    // row on tablets and one on phones.
                    items(count = relatedSeries.size) {
                        RelatedSeriesItem(
                            relatedSeries = relatedSeries,
                            isTablet = isTablet,
                            spanCount = spanCount,
                            onRelatedEntityClicked = onRelatedEntityClicked
                        )(this, it)
                    }
                }
            }
        }
        // Drawn after the grid inside the same Box, so it sits on top of the list. It reads the
        // same scroll state to drive its fades.
        Toolbar(
            scrollState,
            seriesInfoItem,
            selectedTabState.value,
            onSeasonPickerClicked,
            onCloseClicked,
        )
    }
}

/**
 * Shows the selected season's title as a button, or nothing when selectedSeasonPosition is -1. Any
 * other position must be a valid index into seasons, because the list is indexed directly. With
 * one season the button still draws, but the click is swallowed, since onSeasonPickerClicked runs
 * only when there is more than one season.
 */
@Composable
fun LeftSeasonPicker(
    seriesInfoItem: SeriesInfoItem,
    onSeasonPickerClicked: () -> Unit
) {
    if (seriesInfoItem.selectedSeasonPosition != -1) {
        MotorButtonS(
            onButtonClicked = {
                if (seriesInfoItem.seasons.size > 1) {
                    onSeasonPickerClicked()
                }
            }) {
            ButtonTextS(seriesInfoItem.seasons[seriesInfoItem.selectedSeasonPosition].title)
            Spacer(Modifier.width(4.dp))
            ArrowDownIcon(16.dp)
        }
    }
}

/**
 * A blank or whitespace-only string renders nothing. Otherwise the text shows as one ellipsized
 * line, pushed down 20dp on tablets.
 */
@Composable
fun EpisodeDetails(episodeInfo: String) {
    if (episodeInfo.isNotBlank()) {
        Text(
            text = episodeInfo, modifier = Modifier.padding(
                top = if (ScreenConfiguration.isTablet()) 20.dp else 0.dp
            ),
            maxLines = 1,
            style = PlayTheme.typography.listTitleXXS,
            color = PlayTheme.colors.neutralWhite,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Chooses horizontal padding from the item's column, so the outer edges get 12dp and neighbouring
 * cells meet with 4dp + 4dp = 8dp. Every case adds 32dp at the bottom. For example, with spanCount
 * 2 and position 3, 3 % 2 = 1 is not the first column and (3 + 1) % 2 = 0 is the last, giving
 * start 4 and end 12. spanCount must be non-zero for the modulo.
 */
@Composable
fun gridContentPadding(position: Int, spanCount: Int): PaddingValues {
    val hasOneItemInRow = spanCount == 1
    val isInFirstColumn = (position % spanCount) == 0
    val isInLastColumn = (position + 1) % spanCount == 0
    return when {
        // With one column, both column tests below would be true, so this case is checked first to
        // give 12dp on both sides.
        hasOneItemInRow -> {
            PaddingValues(start = 12.dp, end = 12.dp, bottom = 32.dp)
        }
        isInFirstColumn -> {
            PaddingValues(start = 12.dp, end = 4.dp, bottom = 32.dp)
        }
        isInLastColumn -> {
            PaddingValues(start = 4.dp, end = 12.dp, bottom = 32.dp)
        }
        else -> {
            PaddingValues(start = 4.dp, end = 4.dp, bottom = 32.dp)
        }
    }
}

/**
 * Compact season label shown inside Toolbar. It needs a non-empty season list and a selected
 * position. The arrow and the click handling appear only for more than one season, so a
 * single-season series shows a plain title.
 */
@Composable
internal fun SeasonPicker(
    seriesInfoItem: SeriesInfoItem,
    onSeasonPickerClicked: () -> Unit
) {
    if (seriesInfoItem.seasons.isNotEmpty() && seriesInfoItem.selectedSeasonPosition != -1) {
        Row(
            modifier = Modifier.handleSeasonPickerClickableState(
                seriesInfoItem.seasons,
                onSeasonPickerClicked
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = seriesInfoItem.seasons[seriesInfoItem.selectedSeasonPosition].title,
                style = PlayTheme.typography.buttonLabelS,
                color = PlayTheme.colors.neutralWhite,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                textAlign = TextAlign.Center
            )
            if (seriesInfoItem.seasons.size > 1) {
                Image(
                    painterResource(R.drawable.ic_arrow_down_white),
                    contentDescription = "season image",
                    colorFilter = ColorFilter.tint(Color.White),
                )
            }
        }
    }
}

/**
 * Adds click handling only when there are at least two seasons. A single season therefore gets no
 * ripple and no click semantics, not just an ignored click.
 */
private fun Modifier.handleSeasonPickerClickableState(
    seasons: List<Season>,
    onSeasonPickerClicked: () -> Unit
): Modifier {
    return if (seasons.size > 1) {
        this.clickable { onSeasonPickerClicked() }
    } else {
        this
    }
}

/**
 * Renders nothing while the view model's initialized model is null, and nothing if the model's
 * series item is a VodInfoItem other than SeriesInfoItem. Callbacks are forwarded to the model
 * unchanged, and DownloadScaffold receives the view model's isDownloading.
 */
@Composable
fun SeriesInfoScreen(viewModel: SeriesInfoViewModel) {
    viewModel.initializedModel.value?.let { model ->
        val seriesInfoItem: VodInfoItem = model.seriesItem
        if (seriesInfoItem is SeriesInfoItem) {
            DownloadScaffold(
                isDownloading = viewModel.isDownloading
            ) {
                Box(modifier = Modifier.adaptivePaddings) {
                    SeriesInfo(
                        seriesInfoItem = seriesInfoItem,
                        relatedSeries = model.relatedEntities,
                        onSeasonPickerClicked = { model.onSeasonPickerClicked() },
                        onShareClicked = { model.onShareClicked() },
                        onFavoriteClicked = { model.onFavoriteClicked() },
                        onLocalPlayClicked = model::onLocalPlayClicked,
                        onLoadNextPage = model::onLoadNextPage,
                        onPlayClicked = { model.onPlayClicked() },
                        onCloseClicked = { model.onCloseClicked() },
                        onRelatedEntityClicked = model::onRelatedEntityClicked,
                        onDownloadClicked = model::onDownloadClicked,
                    )
                }
            }
        }
    }
}

/**
 * Draws one equally weighted tab per SelectedTab value, in declaration order. A tab is marked
 * selected by equality with the passed value. Clicks only report the tab; the caller owns the
 * selection and must write it back for the highlight to move.
 */
@Composable
fun SeriesInfoTabs(
    selectedTab: SelectedTab,
    onTabClicked: (SelectedTab) -> Unit,
) {
    val tabs = SelectedTab.values()
    Box(
        modifier = Modifier
            .padding(
                start = 12.dp,
                end = 12.dp,
                top = 24.dp
            )
            .background(PlayTheme.colors.neutralWhite100),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.height(28.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            tabs.forEach { tab ->
                Tab(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    text = stringResource(getTitleResource(tab)),
                    selected = tab == selectedTab,
                    onItemClicked = { onTabClicked(tab) }
                )
            }
        }
    }
}

/**
 * The selected tab gets a rounded light background with dark text. An unselected tab has a
 * transparent background and dimmer text. The whole box is the click target.
 */
@Composable
private fun Tab(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean,
    onItemClicked: () -> Unit
) {
    Box(
        modifier = modifier
            .width(100.dp)
            .fillMaxHeight()
            .background(
                if (selected) PlayTheme.colors.neutralWhite900 else Color.Transparent,
                RoundedCornerShape(8.dp)
            )
            .clickable { onItemClicked() }, contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            style = PlayTheme.typography.buttonLabelXS,
            color = if (selected) PlayTheme.colors.neutralMidnight else PlayTheme.colors.neutralWhite800
        )
    }
}

/**
 * The when is used as an expression over the enum, so it must be exhaustive. A new SelectedTab
 * value will not compile until a title is mapped here.
 */
@Composable
private fun getTitleResource(tab: SelectedTab): Int {
    return when (tab) {
        SelectedTab.INFO -> {
            R.string.details_button_info
        }
        SelectedTab.EPISODES -> {
            R.string.details_button_episodes
        }
        SelectedTab.RELATED -> {
            R.string.details_button_related
        }
    }
}

/**
 * Returns TABLET_SPAN_COUNT on tablets and 1 on other screens; the result feeds both the grid's
 * columns and every full-width span.
 */
@Composable
private fun getSpanCount(): Int {
    return if (ScreenConfiguration.isTablet()) TABLET_SPAN_COUNT else 1
}

/**
 * Overlays a title bar and the top-right buttons on the grid. The title bar's opacity follows how
 * far item 0 has scrolled, and it stays opaque once another item is first. The compact season
 * picker inside it appears only on the Episodes tab and only after the tabs row is near the top.
 * The action buttons sit outside the fading box, so they stay visible at every scroll position.
 */
@Composable
private fun Toolbar(
    scrollState: LazyGridState,
    seriesInfoItem: SeriesInfoItem,
    selectedTab: SelectedTab,
    onSeasonPickerClicked: () -> Unit,
    onCloseClick: () -> Unit
) {
    // Scroll offsets are in pixels, so the 32dp threshold is converted with the current density
    // before it is compared in the graphicsLayer block.
    val toolbarTitleThreshold = 32.dp
    val toolbarTitleThresholdPixels = with(LocalDensity.current) { toolbarTitleThreshold.toPx() }

    Surface(
        color = Color.Transparent,
    ) {
        Box {
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .graphicsLayer {
                        // Fade the toolbar in while the top item scrolls away
                        val firstVisibleItemIndex = scrollState.firstVisibleItemIndex
                        // Example: a 600px teaser item scrolled by 225px gives 225 / 450 = 0.5
                        // alpha. At 450px the bar is fully opaque. When item 0 is no longer first,
                        // alpha is left at the layer default of fully opaque. Reading scroll state
                        // inside graphicsLayer updates the layer on scroll without recomposing.
                        if (firstVisibleItemIndex == 0) {
                            val height = scrollState.layoutInfo.visibleItemsInfo[firstVisibleItemIndex].size.height
                            alpha = scrollState.firstVisibleItemScrollOffset / (height * 0.75f)
                        }
                    }) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(88.dp)
                        .background(PlayTheme.colors.neutralMidnight),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        modifier = Modifier.padding(start = 48.dp, end = 88.dp),
                        text = seriesInfoItem.presentationTitle,
                        style = PlayTheme.typography.listTitleXXS,
                        color = PlayTheme.colors.neutralWhite,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // The compact picker exists only on the Episodes tab; on the other tabs the
                    // bar shows just the title.
                    if (selectedTab == SelectedTab.EPISODES) {
                        Row(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .graphicsLayer {
                                    // Show the season picker once the list has scrolled past it
                                    val firstVisibleItemIndex = scrollState.firstVisibleItemIndex
                                    // Starts hidden. With several seasons it becomes visible once
                                    // index 4 or later is first, or once the tabs row at index 3
                                    // has scrolled past the threshold. With exactly one season it
                                    // shows as soon as index 3 is first. With no seasons it stays
                                    // hidden. Example: at density 2 the threshold is 64px, so
                                    // index 3 with a 40px offset stays hidden for a multi-season
                                    // series, while index 4 shows it.
                                    var seasonAlpha = 0f
                                    if (firstVisibleItemIndex > 2) {
                                        val firstVisibleItemScrollOffset = scrollState.firstVisibleItemScrollOffset
                                        val visible = if (seriesInfoItem.seasons.size > 1) {
                                            firstVisibleItemIndex > 3 || firstVisibleItemScrollOffset > toolbarTitleThresholdPixels
                                        } else {
                                            seriesInfoItem.seasons.size == 1
                                        }
                                        if (visible) {
                                            seasonAlpha = 1f
                                        }
                                    }
                                    alpha = seasonAlpha
                                }
                        ) {
                            SeasonPicker(
                                seriesInfoItem,
                                onSeasonPickerClicked
                            )
                        }
                    }
                }
            }
            // Aligned top-end outside the faded box, so these buttons are never affected by the
            // scroll-driven alpha.
            Row(
                modifier = Modifier
                    .padding(top = 12.dp, end = 12.dp)
                    .align(Alignment.TopEnd),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                CircleBox(
                    color = PlayTheme.colors.neutralMidnight700,
                    content = { SeriesInfoScreenLambda2() })
                Spacer(modifier = Modifier.width(12.dp))
                // The close button calls onCloseClick directly. Its icon comes from invoking the
                // result of SeriesInfoToolbarIcon for this series item.
                MotorCircleButton(
                    backgroundColor = PlayTheme.colors.neutralMidnight700,
                    onClick = onCloseClick,
                    content = { SeriesInfoToolbarIcon(seriesInfoItem)() })
            }
        }
    }
}

/**
 * Stateless: the caller owns maxLineCount. The whole text is the click target, and every tap calls
 * onExpandClick, including taps after it is already expanded.
 */
@Composable
fun ExpandableDescription(
    description: String,
    maxLineCount: Int,
    onExpandClick: () -> Unit,
) {
    Text(
        modifier = Modifier.clickable { onExpandClick() },
        text = description,
        maxLines = maxLineCount,
        style = PlayTheme.typography.bodyS,
        color = PlayTheme.colors.neutralWhite,
        overflow = TextOverflow.Ellipsis
    )
}

/**
 * A row with a share button and a favorite button, each an icon over a label in a 56dp column.
 * Share goes through throttledClickable with 500L and a neutral ripple, while favorite uses a
 * plain clickable. The favorite icon and label switch on isFavorite.
 */
@Composable
fun VodActionsButtons(
    isFavorite: Boolean,
    onShareClicked: () -> Unit,
    onFavoriteClicked: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp, bottom = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    )
    {
        Column(
            modifier = Modifier
                .width(56.dp)
                .throttledClickable(
                    ripple(color = PlayTheme.colors.neutral400),
                    500L,
                    onThrottledClick = { onShareClicked() }
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_share),
                contentDescription = "share button",
                modifier = Modifier.size(dimensionResource(id = R.dimen.icon_default_size))
            )
            Text(
                modifier = Modifier.padding(top = 4.dp),
                text = stringResource(R.string.share_button_title),
                style = PlayTheme.typography.buttonLabelXS,
                color = PlayTheme.colors.neutralWhite
            )

        }
        Spacer(modifier = Modifier.width(8.dp))
        Column(
            modifier = Modifier
                .width(56.dp)
                .clickable { onFavoriteClicked() }, verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = if (isFavorite) painterResource(R.drawable.ic_favorite_active) else painterResource(
                    R.drawable.ic_favorite
                ),
                contentDescription = "favorite button",
                modifier = Modifier.size(dimensionResource(id = R.dimen.icon_default_size))
            )
            Text(
                modifier = Modifier.padding(top = 4.dp),
                text = if (isFavorite) stringResource(R.string.favorite_text_active)
                else stringResource(R.string.favorite_text_normal),
                style = PlayTheme.typography.buttonLabelXS,
                textAlign = TextAlign.Center,
                color = PlayTheme.colors.neutralWhite,
            )
        }
    }
}

/**
 * Stacks the teaser image with a bottom-aligned strip that holds SeriesTeaserInfoContainer. That
 * strip's background is a vertical gradient from transparent to the screen background colour, so
 * its text sits on a darkening band over the image.
 */
@Composable
internal fun TopContainer(
    scrollState: LazyGridState,
    seriesInfoItem: SeriesInfoItem
) {
    Box(
        modifier = Modifier.fillMaxHeight()
    )
    {
        Box(
            modifier = Modifier.graphicsLayer {
                // Shrink and fade the teaser image while the top item scrolls away
                val firstVisibleItemIndex = scrollState.firstVisibleItemIndex
                // Runs only while the teaser item is first visible, and uses its measured height.
                // Example: height 1000px and offset 300px give scale 1 - 300 / 10000 = 0.97 and
                // alpha 1 - 300 / 750 = 0.6, so the image shrinks slowly and fades faster.
                if (firstVisibleItemIndex == 0) {
                    val height = scrollState.layoutInfo.visibleItemsInfo[firstVisibleItemIndex].size.height.toFloat()
                    val offset = scrollState.firstVisibleItemScrollOffset.toFloat()
                    val scale = 1f - offset / (10f * height)
                    scaleX = scale
                    scaleY = scale
                    alpha = 1f - offset / (height * 0.75f)
                }
            }
        ) {
            TeaserImage(seriesInfoItem.teaserImageUrl)
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomStart)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            PlayTheme.colors.neutralMidnight,
                        )
                    )
                ).padding(start = 12.dp)
        ) {
            SeriesTeaserInfoContainer(seriesInfoItem)

        }
    }
}

/**
 * Uses a 16:9 box on tablets and 7:6 on phones. In inspection mode (previews) a bundled drawable
 * replaces the URL painter. FillHeight scales the image to the box height, so its width may be
 * cropped or fall short of the box.
 */
@Composable
private fun TeaserImage(teaserImage: String) {
    val aspectRatio = if (ScreenConfiguration.isTablet()) {
        16f / 9f
    } else {
        7f / 6f
    }
    Box(modifier = Modifier.aspectRatio(aspectRatio)) {
        Image(
            painter = if (LocalInspectionMode.current) {
                painterResource(id = R.drawable.ads_image)
            } else {
                PlayRememberImagePainter.playRememberImagePainter(teaserImage)
            },
            contentDescription = "Teaser image",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillHeight
        )
    }
}

/**
 * Composes only an empty PlayTheme; no screen content or sample data is rendered.
 */
@Preview
@Composable
fun PreviewSeriesInfoScreen() {
    PlayTheme {
    }
}
