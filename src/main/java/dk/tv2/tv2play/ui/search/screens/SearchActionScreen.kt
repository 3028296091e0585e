/*
 * Renders the search screen, which shows recent searches, filtered search results, a no-results
 * message or a loading spinner. SearchActionScreen reads state from SearchActionViewModel and
 * EpgViewModel and passes it, with callbacks, to the stateless SearchActionContent.
 * SearchActionContent picks one branch from the query text, the result list and the no-results
 * flag. The selected filter then chooses a layout: all collections as rows for OVERVIEW, a series
 * list for TITLES, or a grid whose column count depends on the filter and the device shape.
 * Scrolling any result list hides the soft keyboard. A reminder tap goes to the search model first
 * and then to the EPG model, which opens an options sheet drawn over the content.
 */
package dk.tv2.tv2play.ui.search.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.request.ImageRequest
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.epg.EpgViewModel
import dk.tv2.tv2play.ui.epg.options.compose.EpgPlayOptionsBottomSheet
import dk.tv2.tv2play.ui.search.holders.ClearSearchItem
import dk.tv2.tv2play.ui.search.model.SearchFilter
import dk.tv2.tv2play.ui.search.viewmodels.SearchActionViewModel
import dk.tv2.tv2play.ui.teasers.episode.EpisodeTeaserParams
import dk.tv2.tv2play.ui.teasers.episode.EpisodeTeaserType
import dk.tv2.tv2play.ui.teasers.label.TeaserLabelItem
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem
import dk.tv2.tv2play.ui.teasers.mapper.SearchResultCollection
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter
import dk.tv2.tv2play.utils.compose.ScreenConfiguration
import dk.tv2.tv2play.utils.compose.error.ErrorDialog
import dk.tv2.tv2play.utils.compose.getEntityString
import dk.tv2.tv2play.utils.compose.teaser.DefaultEpisodeBody
import dk.tv2.tv2play.utils.compose.teaser.EpisodeTeaserTopSection
import dk.tv2.tv2play.utils.compose.teaser.TeaserLabel
import dk.tv2.tv2play.utils.extensions.findActivity
import dk.tv2.tv2play.utils.extensions.hideKeyboard

/**
 * Column counts for the results grid. getColumnCount reads them by filter and by phone, tablet
 * portrait or tablet landscape.
 */
private const val DEFAULT_COLUMNS_PHONE = 1
private const val DEFAULT_COLUMNS_TABLET_PORTRAIT = 2
private const val DEFAULT_COLUMNS_TABLET_LANDSCAPE = 3
private const val EPISODE_COLUMNS_PHONE = 2
private const val EPISODE_COLUMNS_TABLET_PORTRAIT = 3
private const val EPISODE_COLUMNS_TABLET_LANDSCAPE = 5
private const val MOVIE_COLUMNS_PHONE = 3
private const val MOVIE_COLUMNS_TABLET_PORTRAIT = 4
private const val MOVIE_COLUMNS_TABLET_LANDSCAPE = 5
private const val FOCUS_PAGE_COLUMNS_PHONE = 2
private const val FOCUS_PAGE_COLUMNS_TABLET_PORTRAIT = 3
private const val FOCUS_PAGE_COLUMNS_TABLET_LANDSCAPE = 5

/**
 * Both view models come from hiltViewModel by default, so a caller only passes them to swap in
 * other instances.
 */
@Composable
fun SearchActionScreen(
    model: SearchActionViewModel = hiltViewModel(),
    epgModel: EpgViewModel = hiltViewModel(),
) {
    // The view model state is read here, so a change to any of these values recomposes the content
    // with fresh arguments.
    SearchActionContent(
        currentSearchQuery = model.currentSearchQuery,
        recentSearchList = model.recentSearchData,
        searchResultList = model.searchResults,
        searchFilters = model.searchFilters,
        onTeaserClicked = model::onSearchResultTeaserClicked,
        onReminderClicked = { entity ->
            model.onReminderClicked(entity)

            val epgOptionsSheet = model.epgPlayOptionsBottomSheet
            if (!epgModel.shouldShowOptionsBottomSheet) {
                // The sheet data is read only after model.onReminderClicked has returned, so a
                // value stored by that call is seen here. Nothing opens if the pair is null or the
                // EPG sheet is already showing. The pair's first and second values go to
                // onOptionsClicked in that order.
                epgOptionsSheet.value?.let { data ->
                    epgModel.onOptionsClicked(data.first, data.second)
                }
            }
        },
        onRecentSearchClicked = model::onRecentSearchClicked,
        onDeleteRecentSearchSwiped = model::clearSearchQuery,
        onRemoveAllRecentQueriesClicked = model::clearAllRecentQueries,
        onSearchFilterClicked = model::onSearchFilterClicked,
        currentFilter = model.currentSearchFilter,
        shouldShowNoResults = model.shouldShowNoResults,
        isLoading = model.loadingState
    )
    // The options sheet is composed only while optionsInitializedModel holds a value.
    // SearchActionContent is always composed first, so the sheet and the error dialog below draw
    // on top of it.
    epgModel.optionsInitializedModel.value?.let { optionsModel ->
        EpgPlayOptionsBottomSheet(
            optionsState = optionsModel.optionsState,
            descriptionBodyMaxLines = optionsModel.descriptionBodyMaxLines,
            onDescriptionClicked = optionsModel::onDescriptionClicked,
            onPlayLiveBroadcastClicked = optionsModel::onPlayLiveBroadcastClicked,
            onFromBeginningClicked = optionsModel::onFromBeginningClicked,
            onMoreInfoClicked = optionsModel::onMoreInfoClicked,
            onPlayNowClicked = optionsModel::onPlayNowClicked,
            onReminderClicked = optionsModel::onReminderClicked,
            onDismiss = epgModel::dismissOptions
        )
    }
    // Composed after the sheet, so the dialog shows on top of it.
    model.playError?.let {
        // The dialog stays composed for as long as playError is non-null.
        ErrorDialog(tvPlayError = it)
    }
}

/**
 * Stateless: every value and callback comes in as a parameter, so previews can drive it with fixed
 * data.
 */
@Composable
internal fun SearchActionContent(
    currentSearchQuery: String,
    recentSearchList: List<String>,
    searchResultList: List<SearchResultCollection>,
    searchFilters: List<SearchFilter>,
    onTeaserClicked: (entity: Entity, collectionIndex: Int, index: Int, collectionTypeTitle: String) -> Unit,
    onReminderClicked: (entity: Entity) -> Unit,
    onRecentSearchClicked: (String) -> Unit,
    onDeleteRecentSearchSwiped: (String) -> Unit,
    onRemoveAllRecentQueriesClicked: () -> Unit,
    onSearchFilterClicked: (SearchFilter) -> Unit,
    currentFilter: SearchFilter,
    shouldShowNoResults: Boolean,
    isLoading: Boolean
) {
    // Adapts the four-argument teaser callback for layouts that show only one collection. It fixes
    // collectionIndex at 0 because the TITLES list and the filtered grid read only
    // searchResultList.first().
    val onResultTeaserClicked: (entity: Entity, index: Int, collectionTypeTitle: String) -> Unit =
        { entity, index, collectionTypeTitle ->
            onTeaserClicked(entity, 0, index, collectionTypeTitle)
        }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(PlayTheme.colors.neutralMidnight),
        contentAlignment = Alignment.TopStart
    ) {
        // Branch order sets precedence. An empty query shows recent searches even if old results
        // are still present. A non-empty query with results shows them. The no-results message
        // shows only when the query is non-empty, the results are empty and shouldShowNoResults is
        // true. If none of these apply, the box stays empty apart from a possible spinner.
        when {
            currentSearchQuery.isEmpty() -> {
                // With an empty query and no recent searches, nothing is drawn in the box.
                if (recentSearchList.isNotEmpty()) {
                    SearchActionRecentList(
                        recentSearchList = recentSearchList,
                        onRecentSearchClicked = onRecentSearchClicked,
                        onDeleteRecentSearchSwiped = onDeleteRecentSearchSwiped,
                        onRemoveAllRecentQueriesClicked = onRemoveAllRecentQueriesClicked
                    )
                }
            }
            searchResultList.isNotEmpty() -> {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    SearchFilters(
                        searchFilters = searchFilters,
                        currentFilter = currentFilter,
                        onSearchFilterClicked = onSearchFilterClicked
                    )
                    // OVERVIEW passes every collection with its own index. TITLES and every other
                    // filter use only the first collection.
                    when (currentFilter) {
                        SearchFilter.OVERVIEW -> SearchTopResultsList(
                            collections = searchResultList,
                            onReminderClicked = onReminderClicked,
                            onTeaserClicked = onTeaserClicked
                        )
                        // first() cannot throw here, because this branch runs only when
                        // searchResultList is non-empty.
                        SearchFilter.TITLES -> TitlesSearchResultList(
                            collection = searchResultList.first(),
                            onItemClick = onResultTeaserClicked
                        )
                        else -> SearchResultsList(
                            filter = currentFilter,
                            searchResultList = searchResultList,
                            onReminderClicked = onReminderClicked,
                            onResultItemClick = onResultTeaserClicked
                        )
                    }
                }
            }
            shouldShowNoResults -> {
                NoSearchResult()
            }
        }

        // The spinner is composed after the when and aligned to TopCenter, so it overlays
        // whichever branch is showing.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(48.dp)
                    .align(Alignment.TopCenter),
                color = PlayTheme.colors.neutralWhite,
            )
        }
    }
}

/**
 * Chip text color: dark text on the white selected chip and light text on an unselected one.
 */
@Composable
private fun getSelectedSearchOptionTextColor(selected: Boolean) =
    if (selected) {
        PlayTheme.colors.neutralMidnight
    } else {
        PlayTheme.colors.neutral100
    }

/**
 * Chip background: solid white when selected and the lighter neutralWhite300 otherwise.
 */
@Composable
private fun getSelectedSearchOptionColor(selected: Boolean) =
    if (selected) {
        PlayTheme.colors.neutralWhite
    } else {
        PlayTheme.colors.neutralWhite300
    }

/**
 * An episode card sized by EpisodeTeaserParams.adaptiveSize, with a 16:9 image area, an optional
 * label and a title and subtitle body.
 */
@Composable
internal fun SearchEpisodeItem(
    teaserTitle: String,
    teaserSubtitle: String,
    teaserImageUrl: String,
    contentProviderImageUrl: String,
    teaserLabelItem: TeaserLabelItem,
    listItem: EntityListItem.EpisodeListItem,
    onReminderClick: () -> Unit,
    onItemClick: () -> Unit
) {
    Box(
        modifier = with(EpisodeTeaserParams) { Modifier.adaptiveSize(true) }
            .clickable {
                // For an UPCOMING episode, one tap fires onReminderClick and then onItemClick. For
                // any other type, only onItemClick fires.
                if (listItem.type == EpisodeTeaserType.UPCOMING) {
                    onReminderClick()
                }
                onItemClick()
            },
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 16:9 ratio comes from the full card width. A 160dp-wide card, for example, gets
            // a 90dp-tall image area.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f),
                contentAlignment = Alignment.TopStart
            ) {
                EpisodeTeaserTopSection(
                    teaserImageUrl = teaserImageUrl,
                    contentProviderLogoUrl = contentProviderImageUrl
                )
            }
            // The label is drawn only when its title is non-empty, so cards without a label have
            // the body directly under the image.
            if (teaserLabelItem.title.isNotEmpty()) {
                TeaserLabel(teaserLabelItem)
            }
            Box(
                modifier = Modifier.padding(top = 4.dp),
                contentAlignment = Alignment.TopStart
            ) {
                DefaultEpisodeBody(
                    title = teaserTitle,
                    subtitle = teaserSubtitle
                )
            }
        }
    }
}

/**
 * A horizontal list row with a fixed-width image column on the left and a column of label, title
 * and subtitle on the right. The whole row is the tap target.
 */
@Composable
internal fun SearchSeriesItem(
    teaserTitle: String,
    teaserSubtitle: String,
    teaserImageUrl: String,
    contentProviderImageUrl: String,
    teaserLabelItem: TeaserLabelItem,
    onItemClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onItemClick() }
            .padding(top = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Teaser Image
        Box(
            modifier = Modifier
                .width(dimensionResource(R.dimen.search_teaser_image_width)),
            contentAlignment = Alignment.TopStart
        ) {
            // Shows primaryColor if the image fails to load. The height comes from a dimension
            // resource, and Crop fills that box while keeping the image's aspect ratio.
            Image(
                painter = PlayRememberImagePainter.playRememberImagePainter(
                    url = teaserImageUrl,
                    builder = ImageRequest.Builder(LocalContext.current).error(R.color.primaryColor),
                    width = dimensionResource(R.dimen.search_teaser_image_width)
                ),
                contentDescription = stringResource(R.string.entity_image_content_description),
                modifier = Modifier
                    .height(dimensionResource(R.dimen.search_teaser_image_height)),
                contentScale = ContentScale.Crop
            )
            // Shares the Box with the teaser image and is drawn after it, so the provider logo
            // sits on top of the image's top-left corner. FillHeight scales it to 20dp tall.
            Image(
                painter = PlayRememberImagePainter.playRememberImagePainter(
                    url = contentProviderImageUrl,
                    width = dimensionResource(R.dimen.search_teaser_image_width)
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 4.dp, top = 4.dp, end = 4.dp)
                    .height(20.dp),
                contentScale = ContentScale.FillHeight
            )
        }
        // Texts
        Column(
            modifier = Modifier.padding(start = 8.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The label and its 4dp spacer are added together only for a non-empty label, so the
            // title otherwise starts at the top.
            if (teaserLabelItem.title.isNotEmpty()) {
                TeaserLabel(teaserLabelItem)
                Spacer(modifier = Modifier.height(4.dp))
            }

            // The title is one line, ellipsized, so every row keeps the same height.
            Text(
                text = teaserTitle,
                modifier = Modifier.fillMaxWidth(),
                color = PlayTheme.colors.neutralWhite,
                style = PlayTheme.typography.listTitleXXXS,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            Spacer(modifier = Modifier.height(4.dp))

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = teaserSubtitle,
                color = PlayTheme.colors.neutral400,
                style = PlayTheme.typography.labelXS,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

@Composable
internal fun SearchFilter(
    currentFilter: SearchFilter,
    searchFilter: SearchFilter,
    onOptionClicked: (SearchFilter) -> Unit,
) {
    // Modifier order matters. Clip comes before background, so the fill is rounded. Clickable
    // comes before padding, so the padding is part of the tap area. A 35dp corner on a 28dp-tall
    // chip is clamped to 14dp, half the height, which gives a pill shape.
    Box(
        modifier = Modifier
            .height(28.dp)
            .clip(RoundedCornerShape(35.dp))
            .background(color = getSelectedSearchOptionColor(currentFilter == searchFilter))
            .clickable {
                // Tapping the chip that is already selected does nothing, so the callback fires
                // only on a real change of filter.
                if (currentFilter != searchFilter) {
                    onOptionClicked.invoke(searchFilter)
                }
            }
            .padding(vertical = 6.dp, horizontal = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(id = searchFilter.resId),
            color = getSelectedSearchOptionTextColor(currentFilter == searchFilter),
            style = PlayTheme.typography.buttonLabelS,
        )
    }
}

/**
 * Runs during composition, not in an effect. Reading isImeVisible makes it recompose when the
 * keyboard shows or hides, so the keyboard is hidden whenever a caller composes this while the
 * keyboard is up.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun HideKeyboard() {
    if (WindowInsets.isImeVisible) {
        val context = LocalContext.current
        context.findActivity().hideKeyboard()
    }
}

/**
 * Two centered lines. The column's 64dp vertical padding plus the first text's 64dp top padding
 * puts the headline 128dp below the top.
 */
@Composable
private fun NoSearchResult() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 64.dp)
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 64.dp),
            text = stringResource(R.string.search_error_no_results),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = PlayTheme.typography.subHeadlineXS,
        )
        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(R.string.search_error_no_results_sub),
            color = PlayTheme.colors.neutral500,
            textAlign = TextAlign.Center,
            style = PlayTheme.typography.bodyS,
        )
    }
}

/**
 * The clear-all item sits above a lazy list of previous queries, and each row can be tapped or
 * swiped to delete.
 */
@Composable
internal fun SearchActionRecentList(
    recentSearchList: List<String>,
    onRecentSearchClicked: (String) -> Unit,
    onDeleteRecentSearchSwiped: (String) -> Unit,
    onRemoveAllRecentQueriesClicked: () -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ClearSearchItem {
            onRemoveAllRecentQueriesClicked()
        }
        Spacer(modifier = Modifier.height(12.dp))
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Each query string is its own key. LazyColumn requires unique keys, so
            // recentSearchList must not hold the same string twice. Keying by text keeps row state
            // tied to its query when a row is swiped away. RecentSearchesItemContent returns an
            // item lambda built from the whole list, which is then called with the item scope and
            // index.
            items(
                count = recentSearchList.size,
                key = { index -> recentSearchList[index] }
            ) { index ->
                RecentSearchesItemContent(
                    recentSearchList,
                    onDeleteRecentSearchSwiped,
                    onRecentSearchClicked
                )(this, index)
            }
        }
    }
}

/**
 * A horizontally scrolling row of filter chips, padded on the start side only so the chips can
 * scroll off the end edge.
 */
@Composable
private fun SearchFilters(
    searchFilters: List<SearchFilter>,
    currentFilter: SearchFilter,
    onSearchFilterClicked: (SearchFilter) -> Unit
) {
    // The chips are given no spacing here, so any gap between them depends on the chip itself.
    LazyRow(
        modifier = Modifier.padding(
            start = 16.dp,
            top = 8.dp,
            bottom = 8.dp
        )
    ) {
        items(searchFilters) { searchFilter ->
            SearchFilter(
                currentFilter = currentFilter,
                searchFilter = searchFilter,
                onOptionClicked = onSearchFilterClicked
            )
        }
    }
}

@Composable
private fun SearchResultsList(
    filter: SearchFilter,
    searchResultList: List<SearchResultCollection>,
    onReminderClicked: (entity: Entity) -> Unit,
    onResultItemClick: (entity: Entity, index: Int, collectionTypeTitle: String) -> Unit
) {
    // Scrolling the grid hides the keyboard. isScrollInProgress is state, so this recomposes when
    // a scroll starts and stops.
    val state = rememberLazyGridState()
    if (state.isScrollInProgress) {
        HideKeyboard()
    }
    // Resolved here because stringResource is composable and the LazyVerticalGrid content builder
    // is not. The same title is passed to every cell.
    val filterTitle = stringResource(filter.resId)
    // The column count depends on the filter. For example, MOVIES on a phone gives 3 columns and
    // EPISODES on a landscape tablet gives 5.
    LazyVerticalGrid(
        columns = GridCells.Fixed(count = getColumnCount(filter)),
        state = state,
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 128.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Only the first collection is read, so results for these filters must be at index 0 of
        // searchResultList.
        val searchResultItems = searchResultList.first().items
        items(searchResultItems.size) { index ->
            SearchResultsListItemContent(
                searchResultItems,
                onReminderClicked,
                onResultItemClick,
                filterTitle
            )(this, index)
        }
    }
}

/**
 * Each collection gets one row, separated by 32dp. Every row receives the whole collections list
 * plus its index, which it passes on as collectionIndex.
 */
@Composable
internal fun SearchTopResultsList(
    collections: List<SearchResultCollection>,
    onReminderClicked: (entity: Entity) -> Unit,
    onTeaserClicked: (entity: Entity, collectionIndex: Int, index: Int, collectionTypeTitle: String) -> Unit
) {
    // The list state is remembered so scroll position survives recomposition. The same state
    // drives the keyboard hiding below.
    val state = rememberLazyListState()
    if (state.isScrollInProgress) {
        HideKeyboard()
    }
    LazyColumn(
        state = state,
        contentPadding = PaddingValues(top = 24.dp, bottom = 128.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp)
    ) {
        items(collections.size) { index ->
            SearchTopResultsListItemContent(
                collections,
                onTeaserClicked,
                onReminderClicked
            )(this, index)
        }
    }
}

@Composable
private fun TitlesSearchResultList(
    collection: SearchResultCollection,
    onItemClick: (entity: Entity, index: Int, collectionTypeTitle: String) -> Unit
) {
    // As in the other result lists, any scroll of this list hides the keyboard.
    val state = rememberLazyListState()
    if (state.isScrollInProgress) {
        HideKeyboard()
    }
    // The entity string is computed once from the collection type and passed to every row.
    val entityString = getEntityString(entityType = collection.type)
    LazyColumn(
        state = state,
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 128.dp)
    ) {
        val collectionItems = collection.items
        // Items other than series render nothing but still use up an index. Indexes therefore
        // always match positions in collection.items, not the number of visible rows.
        items(collectionItems.size) { index ->
            TitlesSearchResultListItemContent(collectionItems, onItemClick, entityString)(this, index)
        }
    }
}

/**
 * Tablet portrait is checked first, then any other tablet counts as landscape, and every
 * non-tablet uses the phone counts whatever its orientation. For example, SERIES on a tablet in
 * portrait falls to the default 2 columns, and MOVIES on a tablet in landscape uses the 5-column
 * branch.
 */
@Composable
private fun getColumnCount(filter: SearchFilter): Int {
    return if (ScreenConfiguration.isTablet() && ScreenConfiguration.isPortrait()) {
        when (filter) {
            SearchFilter.EPISODES,
            SearchFilter.LIVE,
            SearchFilter.FOCUS_PAGES -> EPISODE_COLUMNS_TABLET_PORTRAIT
            SearchFilter.MOVIES -> MOVIE_COLUMNS_TABLET_PORTRAIT
            else -> DEFAULT_COLUMNS_TABLET_PORTRAIT
        }
    } else if (ScreenConfiguration.isTablet()) {
        when (filter) {
            SearchFilter.EPISODES,
            SearchFilter.LIVE,
            SearchFilter.MOVIES,
            SearchFilter.FOCUS_PAGES -> EPISODE_COLUMNS_TABLET_LANDSCAPE
            else -> DEFAULT_COLUMNS_TABLET_LANDSCAPE
        }
    } else {
        when (filter) {
            SearchFilter.EPISODES,
            SearchFilter.LIVE,
            SearchFilter.FOCUS_PAGES -> EPISODE_COLUMNS_PHONE
            SearchFilter.MOVIES -> MOVIE_COLUMNS_PHONE
            else -> DEFAULT_COLUMNS_PHONE
        }
    }
}

/**
 * Preview of the recent-search list with four sample queries and empty callbacks.
 */
@Preview
@Composable
private fun SearchActionRecentListPreview() {
    PlayTheme {
        SearchActionRecentList(
            recentSearchList = listOf(
                "Ma og PÃ¥",
                "Kakerne",
                "Luftens helte",
                "Kvinden i buret"
            ),
            onRecentSearchClicked = { },
            onDeleteRecentSearchSwiped = { },
            onRemoveAllRecentQueriesClicked = { }
        )
    }
}

/**
 * Preview of the empty-query branch: with a blank query and a non-empty recent list, the recent
 * searches render and the filter chips do not.
 */
@Preview
@Composable
private fun SearchActionContentPreview() {
    PlayTheme {
        SearchActionContent(
            currentSearchQuery = "",
            recentSearchList = listOf(
                "Ma og PÃ¥",
                "Kakerne",
                "Luftens helte",
                "Kvinden i buret"
            ),
            searchResultList = emptyList(),
            searchFilters = SearchFilter.values().filter { it != SearchFilter.FOCUS_PAGES },
            onTeaserClicked = { _, _, _, _ ->  },
            onReminderClicked = {  },
            onRecentSearchClicked = {  },
            onDeleteRecentSearchSwiped = {  },
            onRemoveAllRecentQueriesClicked = { },
            onSearchFilterClicked = { },
            currentFilter = SearchFilter.OVERVIEW,
            shouldShowNoResults = false,
            isLoading = false
        )
    }
}

/**
 * Preview of the overview layout with five collections of different types, each holding no items.
 */
@Preview
@Composable
private fun SearchResultListPreview() {
    PlayTheme {
        SearchTopResultsList(
            collections = listOf(
                SearchResultCollection(TeaserEntityType.EPISODE, emptyList()),
                SearchResultCollection(TeaserEntityType.SERIES, emptyList()),
                SearchResultCollection(TeaserEntityType.MOVIE, emptyList()),
                SearchResultCollection(TeaserEntityType.BROADCAST, emptyList()),
                SearchResultCollection(TeaserEntityType.EVENT, emptyList()),
            ),
            onReminderClicked = {  },
            onTeaserClicked = { _, _, _, _ ->  }
        )
    }
}
