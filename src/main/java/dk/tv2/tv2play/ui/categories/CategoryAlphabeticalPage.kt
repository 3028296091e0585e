/*
 * Draws a vertical list of letter groups, each with a header and a horizontal row of teasers.
 * CategoryAlphabeticPage hands its arguments to CategoryAlphabeticalContent. That function draws
 * RowTitle for each collection and then a LazyRow whose cells CategoryItemByEntityType picks from
 * the collection's type. A teaser tap reports the group index, the teaser index within that row
 * and the group's character as a string. A header tap reports the character only when
 * seeMoreAvailable is true.
 */
package dk.tv2.tv2play.ui.categories

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.tv2play.R
import dk.tv2.tv2play.apollo.entity.entity.AlphabeticEntityCollection
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.teasers.imageteaser.EpisodeAlphabeticalItem
import dk.tv2.tv2play.ui.teasers.imageteaser.ImageTeaserListItem
import dk.tv2.tv2play.ui.teasers.imageteaser.SeriesAlphabeticItem
import dk.tv2.tv2play.ui.teasers.movie.MovieTeaserRowItem

/**
 * Public entry point: it passes its three arguments unchanged to the private content composable.
 */
@Composable
fun CategoryAlphabeticPage(
    collectionList: List<AlphabeticEntityCollection>,
    onAlphabeticalTeaserClicked: (collectionPosition: Int, horizontalPosition: Int, title: String) -> Unit,
    onSeeMoreClicked: (character: Char) -> Unit
) {
    CategoryAlphabeticalContent(collectionList, onAlphabeticalTeaserClicked, onSeeMoreClicked)
}

@Composable
private fun CategoryAlphabeticalContent(
    list: List<AlphabeticEntityCollection>,
    onTeaserClicked: (verticalPosition: Int, horizontalPos: Int, title: String) -> Unit,
    onSeeMoreClicked: (Char) -> Unit
) {
    // The same dimension sets both the start and top insets. No end padding is set, so the content
    // reaches the right edge.
    val contentPadding = dimensionResource(R.dimen.content_padding_start_end)
    LazyColumn(
        modifier = Modifier.padding(
            start = dimensionResource(R.dimen.content_padding_start_end),
            top = contentPadding
        ),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // index is the group's position in list and becomes the first argument of onTeaserClicked,
        // so the third group reports 2.
        itemsIndexed(list) { index, collection ->
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The state is remembered inside each group item. Each row therefore keeps its own
                // horizontal scroll position while that item stays composed.
                val state = rememberLazyListState()
                RowTitle(
                    collection.alphabeticCharacter,
                    collection.seeMoreAvailable,
                    onSeeMoreClicked
                )
                LazyRow(
                    state = state,
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = dk.tv2.tv2play.R.dimen.default_grid_spacing)),
                ) {
                    // teaserIndex counts from zero within collection.entities. The first teaser of
                    // the third group reports (2, 0, character).
                    itemsIndexed(collection.entities) { teaserIndex, item ->
                        CategoryItemByEntityType(collection, item, onTeaserClicked, index, teaserIndex)
                    }
                }
            }
        }
    }
}

/**
 * Shows the group's character. It adds an arrow only when more content can be requested for that
 * character.
 */
@Composable
private fun RowTitle(
    character: Char,
    seeMoreAvailable: Boolean,
    onSeeMoreClicked: (character: Char) -> Unit
) {
    Row(
        modifier = Modifier.clickable {
            // The whole row is clickable in every case, but a tap calls onSeeMoreClicked only when
            // seeMoreAvailable is true. Otherwise the tap does nothing.
            if (seeMoreAvailable) onSeeMoreClicked(character)
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = character.toString(),
            color = PlayTheme.colors.neutralWhite,
            style = PlayTheme.typography.labelL
        )
        // The arrow appears under the same condition that guards the click, so the visible hint
        // matches the tap behaviour.
        if (seeMoreAvailable) {
            Icon(
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .size(20.dp)
                    .align(Alignment.CenterVertically),
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = "See more",
                tint = PlayTheme.colors.neutralWhite
            )
        }
    }
}

/**
 * The layout is chosen from the collection's type, not from each item. Every teaser in one group
 * therefore uses the same layout.
 */
@Composable
private fun CategoryItemByEntityType(
    collection: AlphabeticEntityCollection,
    item: ImageTeaserListItem,
    onTeaserClicked: (verticalPosition: Int, horizontalPos: Int, title: String) -> Unit,
    collectionIndex: Int,
    teaserIndex: Int,
) {
    // Only SERIES, EPISODE and MOVIE are matched. Any other type uses the episode layout in the
    // else branch.
    when (collection.type) {
        TeaserEntityType.SERIES -> SeriesAlphabeticItem(item, {
            // The title argument is the group's character turned into a string, so '#' is reported
            // as "#".
            onTeaserClicked(collectionIndex, teaserIndex, collection.alphabeticCharacter.toString())
        })
        TeaserEntityType.EPISODE -> EpisodeAlphabeticalItem(item, {
            onTeaserClicked(
                collectionIndex,
                teaserIndex,
                collection.alphabeticCharacter.toString()
            )
        })
        // The movie layout receives only the teaser image URL and the provider logo URL from the
        // item, not the item itself.
        TeaserEntityType.MOVIE -> {
            MovieTeaserRowItem(
                onMovieTeaserClicked = {
                    onTeaserClicked(
                        collectionIndex,
                        teaserIndex,
                        collection.alphabeticCharacter.toString()
                    )
                },
                teaserImageUrl = item.teaserImageUrl,
                contentProviderLogoUrl = item.teaserContentProviderUrl
            )
        }
        else -> EpisodeAlphabeticalItem(item, {
            onTeaserClicked(
                collectionIndex,
                teaserIndex,
                collection.alphabeticCharacter.toString()
            )
        })
    }
}

/**
 * Preview wrapped in PlayTheme. It uses no-op callbacks, so taps have no effect.
 */
@Composable
@Preview(showBackground = true)
private fun CategoryAlphabeticalContentPreview() {
    PlayTheme {
        CategoryAlphabeticPage(
            collectionList = createPreviewCollectionList(),
            onAlphabeticalTeaserClicked = { _, _, _ -> },
            onSeeMoreClicked = {}
        )
    }
}

/**
 * Three sample groups built from ImageTeaserListItem.EMPTY. A movie group has see more enabled,
 * and an episode group and a series group have it disabled. The two 'A' groups show that the
 * character need not be unique.
 */
private fun createPreviewCollectionList() =
    listOf(
        AlphabeticEntityCollection(
            alphabeticCharacter = '#',
            type = TeaserEntityType.MOVIE,
            entities = listOf(
                ImageTeaserListItem.EMPTY,
                ImageTeaserListItem.EMPTY,
                ImageTeaserListItem.EMPTY
            ),
            seeMoreAvailable = true
        ),
        AlphabeticEntityCollection(
            alphabeticCharacter = 'A',
            type = TeaserEntityType.EPISODE,
            entities = listOf(ImageTeaserListItem.EMPTY),
            seeMoreAvailable = false
        ),
        AlphabeticEntityCollection(
            alphabeticCharacter = 'A',
            type = TeaserEntityType.SERIES,
            entities = listOf(ImageTeaserListItem.EMPTY),
            seeMoreAvailable = false
        ),
    )
