/*
 * Renders a vertical, pull-to-refresh list of content panels and picks a row layout for each panel
 * from its concrete PanelListItem subtype. PanelsContainer owns the LazyListState and hands each
 * panel to PanelContainerItem. That draws an optional title, then dispatches through
 * CreatePanelByContentType to one of the per-type builders; focus-deck panels call the same
 * dispatcher again for each nested panel. Click callbacks narrow at each layer: every layer
 * captures its panel and position, so leaf items report only the entity and its index. The same
 * list state drives both the scroll-to-top trigger and the banner-visibility report, and that
 * report matches banners to visible items with the same key expression the list uses.
 */
package dk.tv2.tv2play.ui.teasers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.live.shortepg.compose.ShortEpgData
import dk.tv2.tv2play.ui.teasers.banner.ImageBannerItem
import dk.tv2.tv2play.ui.teasers.banner.VideoBannerItem
import dk.tv2.tv2play.ui.teasers.focusdeck.FocusDeckItem
import dk.tv2.tv2play.ui.teasers.hero.HeroPanelPager
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItem
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItem.EpgViewDataPanel
import dk.tv2.tv2play.utils.color.ColorUtils

/**
 * @param isRefreshing When refresh is underway
 * @param onSwipeToRefresh Invoked when the user pulls to refresh
 * @param onBannerVisible is invoked when one or more banner panels are currently visible
 * @param onSeeMoreClicked is invoked when the "See more" button is clicked in the headline
 * @param onTeaserClicked is invoked when a panel item is clicked
 * @param onOptionsClicked is invoked when an episode options button is clicked
 * @param onBroadcastClicked when clicking a broadcast in the EPG panel
 */
@ExperimentalMaterialApi
@Composable
fun PanelsContainer(
    focusDeckToolbar: @Composable () -> Unit = {},
    panels: List<PanelListItem>,
    heroScrollTriggerKey: Long,
    heroAutoScrollEnabled: Boolean,
    scrollTriggerKey: Long,
    isRefreshing: Boolean,
    onSwipeToRefresh: () -> Unit,
    onBannerVisible: (MutableList<String>) -> Unit,
    onSeeMoreClicked: (panelIndex: PanelListItem, panelId: Int) -> Unit,
    onHeroTeaserDragged: () -> Unit,
    onTeaserClicked: (panel: PanelListItem, panelId: Int, item: EntityListItem, itemId: Int) -> Unit,
    onOptionsClicked: (panel: PanelListItem, panelId: Int, item: EntityListItem, itemId: Int) -> Unit,
    onFocusDeckTeaserClicked: (focusDeckId:Int, panel: PanelListItem, panelId: Int, item: EntityListItem, itemId: Int) -> Unit,
    onFocusDeckSeeMoreClicked: (panel: PanelListItem.FocusDeckPanel) -> Unit,
    onBroadcastClicked: (EpgViewDataPanel, Int, ShortEpgData, Int) -> Unit = { _, _, _, _ -> },
    contentTopPadding: Dp = 0.dp,
) {
    // One list state is shared by the LazyColumn, the scroll-to-top effect and the banner
    // visibility state, so all three see the same scroll position and layout info.
    val state: LazyListState = rememberLazyListState()
    // Recomputed only when the panel list changes; the returned State object also keys the banner
    // LaunchedEffect further down.
    val visibleBannerState = rememberBannerVisibilityState(panels, state)
    // The indicator follows the caller's isRefreshing flag, so the spinner keeps showing until the
    // caller passes false after handling onSwipeToRefresh.
    val pullRefreshState = rememberPullRefreshState(refreshing = isRefreshing, onRefresh = { onSwipeToRefresh() })
    Box(modifier = Modifier.pullRefresh(pullRefreshState), contentAlignment = Alignment.TopStart) {
        // The same padding values are passed to every panel as well as to the list. Titles and
        // rows therefore align to the list's start padding, and the 28dp bottom leaves room below
        // the last panel.
        val paddingValues = PaddingValues(start = 0.dp, top = contentTopPadding, end = 0.dp, bottom = 28.dp)
        LazyColumn(
            state = state,
            contentPadding = paddingValues,
            verticalArrangement = Arrangement.spacedBy(32.dp),
        ) {
            // The key combines structureID with the list position. rememberBannerVisibilityState
            // rebuilds keys with the same expression to find visible banners, so a change here
            // must be matched there.
            itemsIndexed(items = panels, key = { index, item: PanelListItem -> item.structureID + index }) { index, panel: PanelListItem ->
                PanelContainerItem(
                    contentPadding = paddingValues,
                    panel = panel,
                    onSeeMoreClicked = onSeeMoreClicked,
                    index = index,
                    focusDeckToolbar = focusDeckToolbar,
                    scrollTriggerKey = heroScrollTriggerKey,
                    heroAutoScrollEnabled = heroAutoScrollEnabled,
                    onHeroTeaserDragged = onHeroTeaserDragged,
                    onTeaserClicked = onTeaserClicked,
                    onOptionsClicked = onOptionsClicked,
                    onFocusTeaserClicked = onFocusDeckTeaserClicked,
                    onFocusDeckSeeMoreClicked = onFocusDeckSeeMoreClicked,
                    onBroadcastClicked = onBroadcastClicked
                )
            }
        }
        // Placed after the list inside the Box so it is drawn on top of the panels, centred at the
        // top edge.
        PullRefreshIndicator(isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }

    // Used to scroll to the top of the asset
    if (scrollTriggerKey != -1L) {
        // -1L turns the trigger off. Otherwise the effect restarts whenever the key value changes;
        // for example, passing 5 and then 6 scrolls to the top twice, while passing 6 again does
        // nothing.
        LaunchedEffect(key1 = scrollTriggerKey) {
            // Index 0 is the first panel, so the scroll goes to the very top of the list, to the
            // edge of the top content padding.
            state.animateScrollToItem(0)
        }
    }

    // Used for when one or more banners are currently visible on the screen
    if (visibleBannerState.value.isNotEmpty()) {
        // The key is the remembered State object, which changes only with the panel list, so this runs once each time
        // the enclosing if block enters composition. A scroll empties the list and removes the
        // block, and the next stop with a banner on screen reports again.
        LaunchedEffect(visibleBannerState) {
            // The callback takes a MutableList, so the current header list is copied before it is
            // handed over.
            onBannerVisible(visibleBannerState.value.toMutableList())
        }
    }
}

/**
 * Draws one panel: a title row when structureTitle is non-empty, then the panel body. The
 * four-argument callbacks are reduced to two-argument ones by fixing this panel and its list
 * index, which is passed as panelId.
 */
@Composable
fun PanelContainerItem(
    contentPadding: PaddingValues,
    panel: PanelListItem,
    onSeeMoreClicked: (panelIndex: PanelListItem, panelId: Int) -> Unit,
    index: Int,
    focusDeckToolbar: @Composable () -> Unit = {},
    scrollTriggerKey: Long,
    heroAutoScrollEnabled: Boolean,
    onHeroTeaserDragged: () -> Unit,
    onTeaserClicked: (panel: PanelListItem, panelId: Int, item: EntityListItem, itemId: Int) -> Unit,
    onOptionsClicked: (panel: PanelListItem, panelId: Int, item: EntityListItem, itemId: Int) -> Unit,
    onFocusTeaserClicked: (focusPanelId:Int, panel: PanelListItem, panelId: Int, item: EntityListItem, itemId: Int) -> Unit,
    onFocusDeckSeeMoreClicked: (panel: PanelListItem.FocusDeckPanel) -> Unit,
    onBroadcastClicked: (EpgViewDataPanel, Int, ShortEpgData, Int) -> Unit = { _, _, _, _ -> },
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // PanelTitle also returns early for hero and focus-deck panels, so those never show a
        // title here, even with a non-empty structureTitle.
        if (panel.structureTitle.isNotEmpty()){
            PanelTitle(values = contentPadding, panel = panel, onSeeMoreClicked = onSeeMoreClicked, index = index)
        }
        // The argument order must match CreatePanelByContentType's parameters. The focus-deck
        // lambda puts this panel's index first, as the deck id, followed by the nested panel and
        // its position inside the deck. The EPG lambda puts the index second, between the EPG
        // panel and the broadcast.
        CreatePanelByContentType(
            contentPadding,
            focusDeckToolbar,
            panel,
            scrollTriggerKey,
            heroAutoScrollEnabled,
            onHeroTeaserDragged,
            { item: EntityListItem, itemId: Int -> onTeaserClicked(panel, index, item, itemId) },
            { item: EntityListItem, itemId: Int -> onOptionsClicked(panel, index, item, itemId) },
            onSeeMoreClicked,
            { focusPanel: PanelListItem, panelId: Int, item: EntityListItem, itemId: Int -> onFocusTeaserClicked(index, focusPanel, panelId, item, itemId) },
            onFocusDeckSeeMoreClicked,
            { epgPanel: EpgViewDataPanel, shortEpgItem: ShortEpgData, itemId: Int -> onBroadcastClicked(epgPanel, index, shortEpgItem, itemId) }
        )
    }
}

/**
 * Draws a panel headline with an optional arrow. The colour defaults to white; focus decks pass
 * their own parsed text colour.
 */
@Composable
private fun PanelTitle(
    color: Color = Color.White,
    values: PaddingValues,
    panel: PanelListItem,
    onSeeMoreClicked: (panel: PanelListItem, panelId: Int) -> Unit,
    index: Int,
) {
    // Hero and focus-deck panels draw their own headers or none, so no title row is composed for
    // them.
    if (panel is PanelListItem.HeroPanel || panel is PanelListItem.FocusDeckPanel) {
        return
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // The whole row takes clicks, but a click only reaches onSeeMoreClicked when the
                // panel offers see-more.
                if (panel.seeMoreAvailable) onSeeMoreClicked(panel, index)
            }
            .padding(
                start = values.calculateStartPadding(LocalLayoutDirection.current),
                end = values.calculateStartPadding(LocalLayoutDirection.current),
                bottom = 14.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A weight with fill = false lets a long title shrink to make room for the arrow icon,
        // without stretching a short title across the row.
        Text(
            text = panel.structureTitle,
            modifier = Modifier.weight(1f, fill = false),
            color = color,
            style = PlayTheme.typography.labelL
        )
        // The arrow only appears when see-more is available, which matches the condition in the
        // click handler above.
        if (panel.seeMoreAvailable) {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = "See more content arrow",
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .size(20.dp)
                    .align(Alignment.CenterVertically),
                tint = color
            )
        }
    }
}

/**
 * Produces the headers of banner panels whose list items are currently laid out on screen, or an
 * empty list while the list is scrolling.
 */
@Composable
private fun rememberBannerVisibilityState(
    panels: List<PanelListItem>,
    state: LazyListState,
): State<List<String>> {
    // Keyed on the panel list, so a new list yields a new State object; this restarts the banner
    // LaunchedEffect in PanelsContainer even when no scroll has happened.
    return remember(panels) {
        // Banners are filtered each time the panel list changes. The derived state then
        // re-reads layout info on each change.
        val banners = panels.filterIsInstance<PanelListItem.BannerPanel>()
        derivedStateOf {
            // Returning an empty list during scrolling means a non-empty result only appears once
            // scrolling stops. derivedStateOf only notifies readers when the computed list
            // actually changes.
            if (!state.isScrollInProgress) {
                banners.filter {
                    // Rebuilds each banner's LazyColumn key from structureID plus its position.
                    // indexOf returns the first position whose element equals the banner, so a
                    // banner at position 3 matches the item whose key was built with index 3.
                    state.layoutInfo.visibleItemsInfo.any { itemInfo ->
                        itemInfo.key == it.structureID + panels.indexOf(it)
                    }
                }.map { it.bannerData.content.header }
            } else {
                emptyList()
            }
        }
    }
}

@Composable
private fun CreateContinueWatchingPanel(
    values: PaddingValues,
    panel: PanelListItem.ContinueWatchingPanel,
    onTeaserClicked: (item: EntityListItem, itemId: Int) -> Unit,
    onOptionsClicked: (item: EntityListItem, itemId: Int) -> Unit,
) {
    // Each item-content factory takes the whole entity list and returns a function that is called
    // with the item scope and index, so a cell looks up its own entity by position.
    LazyRow(contentPadding = values, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The entity parameter passed in by itemsIndexed is not read; the factory fetches the
        // entity from panel.entities by index.
        itemsIndexed(items = panel.entities, key = { index, item -> item.id + index }) { index: Int, episode ->
            ContinueWatchingItemContent(panel.entities, onTeaserClicked, onOptionsClicked)(this, index)
        }
    }
}

@Composable
private fun CreateEpgViewDataPanel(
    values: PaddingValues,
    panel: PanelListItem.EpgViewDataPanel,
    onBroadcastClicked: (ShortEpgData, Int) -> Unit
) {
    LazyRow(contentPadding = values, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Keys combine broadcastGuid with the position; broadcast clicks report the ShortEpgData
        // and its index, and the dispatcher adds the panel.
        itemsIndexed(items = panel.epgList, key = { index, item -> item.broadcastGuid + index }) { index: Int, epg ->
            EpgItemContent(panel.epgList, onBroadcastClicked)(this, index)
        }
    }
}

@Composable
private fun CreateEpisodePanel(
    values: PaddingValues,
    panel: PanelListItem.EpisodePanel,
    onTeaserClicked: (item: EntityListItem, itemId: Int) -> Unit,
) {
    LazyRow(contentPadding = values, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        itemsIndexed(items = panel.entities, key = { index, item -> item.id + index }) { index: Int, episode ->
            EpisodePanelItemContent(panel.entities, onTeaserClicked)(this, index)
        }
    }
}

@Composable
private fun CreateExploreCategoryPanel(
    values: PaddingValues,
    panel: PanelListItem.ExploreCategoryPanel,
    onTeaserClicked: (item: EntityListItem, itemId: Int) -> Unit,
) {
    LazyRow(contentPadding = values, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        itemsIndexed(items = panel.navigationPages, key = { index, item -> item.id + index }) { index: Int, categorySection ->
            ExploreCategoryItemContent(panel.navigationPages, onTeaserClicked)(this, index)
        }
    }
}

@Composable
private fun CreateExploreChannelPanel(
    values: PaddingValues,
    panel: PanelListItem.ExploreChannelPanel,
    onTeaserClicked: (item: EntityListItem, itemId: Int) -> Unit,
) {
    LazyRow(contentPadding = values, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Simple pages and other page types are laid out separately
        if (panel.navigationPages.firstOrNull() is EntityListItem.PageListItem.SimplePageListItem) {
            // Only the first page decides the layout, so every page in a mixed list uses that
            // page's style; an empty list takes the else branch and draws no items.
            itemsIndexed(items = panel.navigationPages, key = { index, item -> item.id + index }) { index: Int, channel ->
                ExploreChannelItemContent(panel.navigationPages, onTeaserClicked)(this, index)
            }
        } else {
            itemsIndexed(items = panel.navigationPages, key = { index, item -> item.id + index }) { index: Int, channel ->
                ExploreChannelAdvancedItemContent(panel.navigationPages, onTeaserClicked)(this, index)
            }
        }
    }
}

@Composable
private fun CreateFavoritePanel(
    values: PaddingValues,
    panel: PanelListItem.FavoritePanel,
    onTeaserClicked: (item: EntityListItem, itemId: Int) -> Unit,
) {
    LazyRow(contentPadding = values, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Same pattern as the other rows: the favourite cell is built from the full list and the
        // index, and the per-item value is unused.
        itemsIndexed(items = panel.entities, key = { index, item -> item.id + index }) { index: Int, item ->
            CreateFavoritePanelItem(panel.entities, onTeaserClicked)(this, index)
        }
    }
}

@Composable
private fun CreateMoviePanel(
    values: PaddingValues,
    panel: PanelListItem.MoviePanel,
    onTeaserClicked: (item: EntityListItem, itemId: Int) -> Unit,
) {
    LazyRow(contentPadding = values, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        itemsIndexed(items = panel.entities, key = { index, item -> item.id + index }) { index: Int, item ->
            CreateMoviePanelItem(panel.entities, onTeaserClicked)(this, index)
        }
    }
}

@Composable
private fun CreateSeriesPanel(
    values: PaddingValues,
    panel: PanelListItem.SeriesPanel,
    onTeaserClicked: (item: EntityListItem, itemId: Int) -> Unit,
) {
    LazyRow(contentPadding = values, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        itemsIndexed(items = panel.entities, key = { index, item -> item.id + index }) { index: Int, series ->
            CreateSeriesPanelItem(panel.entities, onTeaserClicked)(this, index)
        }
    }
}

@Composable
private fun CreateStationPanel(
    values: PaddingValues,
    panel: PanelListItem.StationPanel,
    onTeaserClicked: (item: EntityListItem, itemId: Int) -> Unit,
) {
    LazyRow(contentPadding = values, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        itemsIndexed(items = panel.entities, key = { index, item -> item.id + index }) { index: Int, station ->
            CreateStationPanelItem(panel.entities, onTeaserClicked)(this, index)
        }
    }
}

/**
 * Picks the composable for a panel by its subtype. Row panels get the shared padding; hero and
 * banner panels get none. Callbacks a type does not need are simply not forwarded to it.
 */
@Composable
private fun CreatePanelByContentType(
    values: PaddingValues,
    focusDeckToolbar: @Composable () -> Unit,
    item: PanelListItem,
    scrollTriggerKey: Long,
    heroAutoScrollEnabled: Boolean,
    onHeroTeaserDragged: () -> Unit,
    onTeaserClicked: (item: EntityListItem, itemId: Int) -> Unit,
    onOptionsClicked: (item: EntityListItem, itemId: Int) -> Unit,
    onSeeMoreClicked: (panel: PanelListItem, panelId: Int) -> Unit,
    onFocusDeckTeaserClicked: (panel: PanelListItem, panelId: Int, item: EntityListItem, itemId: Int) -> Unit,
    onFocusDeckSeeMoreClicked: (panel: PanelListItem.FocusDeckPanel) -> Unit,
    onBroadcastClicked: (EpgViewDataPanel, ShortEpgData, Int) -> Unit,
) {
    // Matching is on the runtime subtype, so a PanelListItem subtype not listed here renders
    // nothing in this slot.
    when (item) {
        is PanelListItem.HeroPanel -> CreateHeroPanel(
            item,
            scrollTriggerKey,
            heroAutoScrollEnabled,
            onTeaserDragged = onHeroTeaserDragged,
            onTeaserClicked = onTeaserClicked
        )
        is PanelListItem.EpisodePanel -> CreateEpisodePanel(values, item, onTeaserClicked)
        is PanelListItem.SeriesPanel -> CreateSeriesPanel(values, item, onTeaserClicked)
        is PanelListItem.MoviePanel -> CreateMoviePanel(values, item, onTeaserClicked)
        is PanelListItem.ExploreChannelPanel -> CreateExploreChannelPanel(values, item, onTeaserClicked)
        is PanelListItem.ExploreCategoryPanel -> CreateExploreCategoryPanel(values, item, onTeaserClicked)
        is PanelListItem.ContinueWatchingPanel -> CreateContinueWatchingPanel(values, item, onTeaserClicked, onOptionsClicked)
        is PanelListItem.FavoritePanel -> CreateFavoritePanel(values, item, onTeaserClicked)
        is PanelListItem.FocusDeckPanel -> CreateFocusDeckPanel(
            values,
            focusDeckToolbar,
            item,
            scrollTriggerKey,
            heroAutoScrollEnabled,
            onSeeMoreClicked,
            onFocusDeckTeaserClicked,
            onFocusDeckSeeMoreClicked
        )
        is PanelListItem.StationPanel -> CreateStationPanel(values, item, onTeaserClicked)
        is PanelListItem.BannerPanel -> CreateBannerPanel(item, onTeaserClicked)
        is EpgViewDataPanel -> CreateEpgViewDataPanel(values, item) { epgItem, index: Int -> onBroadcastClicked(item, epgItem, index) }
    }
}

@Composable
private fun CreateBannerPanel(
    panel: PanelListItem.BannerPanel,
    onTeaserClicked: (item: EntityListItem, itemId: Int) -> Unit,
) {
    // A non-empty video URL selects the video banner, and any other value selects the image
    // banner. Both report a click with itemId -1, since a banner is a single item and not a
    // position in a row.
    if (panel.bannerData.content.videoUrl.isNotEmpty())
        // Playback is fixed as not playing, with no-op play and state callbacks, so this banner
        // only acts as a clickable teaser here.
        VideoBannerItem(
            panel.bannerData.content,
            isPlaying = false,
            isPlayButtonHidden = false,
            onPlaybackStateChange = {},
            onPlayClicked = {},
        ) {
            onTeaserClicked(panel.bannerData, -1)
        }

    else
        ImageBannerItem(panel.bannerData.content, {
            onTeaserClicked(panel.bannerData, -1)
        })
}

@Composable
private fun CreateFocusDeckPanel(
    contentPadding: PaddingValues,
    focusDeckToolbar: @Composable () -> Unit,
    panel: PanelListItem.FocusDeckPanel,
    scrollTriggerKey: Long,
    heroAutoScrollEnabled: Boolean,
    onSeeMoreClicked: (panel: PanelListItem, panelId: Int) -> Unit,
    onFocusDeckTeaserClicked: (panel: PanelListItem, panelId: Int, item: EntityListItem, itemId: Int) -> Unit,
    onFocusDeckSeeMoreClicked: (panel: PanelListItem.FocusDeckPanel) -> Unit,
) {
    // FocusDeckItem receives the toolbar, the deck and its see-more callback; the trailing lambda
    // is the deck's body with the nested panels.
    FocusDeckItem(focusDeckToolbar, panel, onFocusDeckSeeMoreClicked) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Nested panels are laid out in a plain Column, not a lazy list, so every nested panel
            // is composed together with the deck.
            panel.panels.forEachIndexed { panelIndex, item ->
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The deck's textColor string is parsed again for each nested panel on every
                    // composition and applied to each nested title.
                    val textColor = Color(ColorUtils.parse(panel.textColor))
                    // The index given to see-more is the position inside this deck, not in the
                    // outer list; nested hero or focus-deck panels still get no title.
                    PanelTitle(
                        textColor,
                        contentPadding,
                        item,
                        onSeeMoreClicked,
                        panelIndex
                    )
                    // Nested panels only forward teaser clicks and the deck's own "see more"
                    CreatePanelByContentType(
                        contentPadding,
                        {},
                        item,
                        scrollTriggerKey,
                        heroAutoScrollEnabled,
                        {},
                        { entity, itemId -> onFocusDeckTeaserClicked(item, panelIndex, entity, itemId) },
                        { _, _ -> },
                        { _, _ -> },
                        { _, _, _, _ -> },
                        { onFocusDeckSeeMoreClicked(panel) },
                        { _, _, _ -> },
                    )
                    // 16dp separates nested panels inside the deck, in place of the 32dp spacing
                    // between the outer list's items.
                    Spacer(Modifier.height(16.dp))
                }
            }
        }
    }
}

@Composable
private fun CreateHeroPanel(
    panel: PanelListItem.HeroPanel,
    scrollTriggerKey: Long,
    heroAutoScrollEnabled: Boolean,
    onTeaserDragged: () -> Unit,
    onTeaserClicked: (item: EntityListItem, itemId: Int) -> Unit,
) {
    // The pager reports a page index; the callback maps it back to panel.entities, so that index
    // must lie within the entity list.
    HeroPanelPager(
        panel.entities,
        scrollTriggerKey,
        heroAutoScrollEnabled,
        onTeaserDragged
    ) { onTeaserClicked(panel.entities[it], it) }
}
