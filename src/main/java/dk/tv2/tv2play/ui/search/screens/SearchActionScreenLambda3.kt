/*
 * Composes the full SearchActionContent from hard-coded data over the neutral midnight background:
 * one recent search, one SERIES result group holding a single series item, all five search filters
 * and empty handlers. Nothing is loaded or stored, so each recomposition rebuilds the same lists
 * and draws identical content.
 */
package dk.tv2.tv2play.ui.search.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.search.model.SearchFilter
import dk.tv2.tv2play.ui.teasers.label.TeaserLabelItem
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem
import dk.tv2.tv2play.ui.teasers.mapper.SearchResultCollection

internal val SearchActionScreenLambda3: @Composable () -> Unit = {
    Box(
        modifier = Modifier.background(
            color = PlayTheme.colors.neutralMidnight
        )
    ) {
        // OVERVIEW is both the selected filter and the first entry of movieList, so the active
        // filter is among those offered. The single SeriesListItem fills only its ids, titles and
        // a DefaultLabel; its teaser text and image URLs are empty strings and its entity is
        // Series.EMPTY. onFilterCategory receives four arguments and ignores all of them.
        SearchActionContent(
            searchText = "test",
            recentSearchItems = listOf("something"),
            searchResultCollection = listOf(
                SearchResultCollection(
                    trackingEntityType = TeaserEntityType.SERIES,
                    items = listOf(
                        EntityListItem.SeriesListItem(
                            id = "id",
                            guid = "guid",
                            presentationTitle = "presentationTitle",
                            presentationSubtitle = "presentationSubtitle",
                            teaserText = "",
                            imageUrl = "",
                            isDrmProtected = true,
                            label = TeaserLabelItem.DefaultLabel("Label"),
                            backgroundImageUrl = "",
                            entity = Entity.Vod.Series.EMPTY
                        )
                    )
                )
            ),
            movieList = listOf(SearchFilter.OVERVIEW, SearchFilter.TITLES, SearchFilter.EPISODES, SearchFilter.MOVIES, SearchFilter.LIVE),
            onFilterCategory = { _, _, _, _ -> },
            onSearchItem = { },
            onSeeMoreItemClick = { },
            onSeeMoreClick = { },
            onDeleteItem = { },
            onClearAllItems = { },
            selectedFilter = SearchFilter.OVERVIEW,
            browseSupported = false,
            recentSearchEnabled = false,
        )
    }
}
