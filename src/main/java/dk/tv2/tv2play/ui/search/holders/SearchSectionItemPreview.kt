/*
 * Previews SearchSectionItem for the movie entity type, drawn on the theme's midnight background.
 * The section gets a list with a single MovieListItem and callbacks that do nothing.
 */
package dk.tv2.tv2play.ui.search.holders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.teasers.label.TeaserLabelItem
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem

@Composable
@Preview
fun SearchSectionItemPreview() {
    Box(modifier = Modifier.background(color = PlayTheme.colors.neutralMidnight)) {
        // The one movie row is built on Entity.Vod.Movie.EMPTY and has an empty image URL. The
        // typed lambdas ignore all their arguments: onItemClick takes an Entity, an Int and a
        // String, and onClick takes only an Entity.
        SearchSectionItem(
            entityType = TeaserEntityType.MOVIE,
            items = listOf(
                EntityListItem.MovieListItem(
                    id = "id",
                    guid = "guid",
                    label = TeaserLabelItem.DefaultLabel(""),
                    title = "teaser title",
                    description = "subtitle",
                    imageUrl = "",
                    contentProviderImageUrl = "",
                    type = "type",
                    item = Entity.Vod.Movie.EMPTY
                )
            ),
            onItemClick = { _: Entity, _: Int, _: String -> },
            onClick = { _: Entity -> },
        )
    }
}
