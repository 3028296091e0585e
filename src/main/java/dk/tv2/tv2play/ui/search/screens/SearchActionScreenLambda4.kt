/*
 * Shows SearchTopResultsList alone over the neutral midnight background, fed one SERIES result
 * collection with a single series item and two empty click handlers. The item matches the one in
 * SearchActionScreenLambda3, so both render the same result data, here without the filters and
 * recent searches around it.
 */
package dk.tv2.tv2play.ui.search.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.teasers.label.TeaserLabelItem
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem
import dk.tv2.tv2play.ui.teasers.mapper.SearchResultCollection

internal val SearchActionScreenLambda4: @Composable () -> Unit = {
    Box(
        modifier = Modifier.background(
            color = PlayTheme.colors.neutralMidnight
        )
    ) {
        // This onSearchItem takes four arguments, while the one passed to SearchActionContent
        // takes a single argument, so the two composables expose different item-click signatures;
        // both sets of arguments are discarded here.
        SearchTopResultsList(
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
            onSeeMoreClick = {

            },
            onSearchItem = { _, _, _, _ ->

            }
        )
    }
}
