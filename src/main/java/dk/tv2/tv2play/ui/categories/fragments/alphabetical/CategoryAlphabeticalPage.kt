/*
 * Shows alphabetical groups of teasers as a vertically scrolling list, where each group has a
 * letter heading and its own horizontally scrolling row of teasers. The public entry point hands
 * its data and callbacks to a private content composable, which lays out each group. The heading
 * reports taps with the group's character, but only when more content is available. Each teaser
 * reports a click with its group index, its index within the row and the group's character as a
 * string. The group's entity type decides which teaser layout is drawn.
 */
package dk.tv2.tv2play.ui.categories.fragments.alphabetical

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
import dk.tv2.tv2play.R
import dk.tv2.tv2play.apollo.entity.entity.AlphabeticEntityCollection
import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.teasers.imageteaser.EpisodeAlphabeticalItem
import dk.tv2.tv2play.ui.teasers.imageteaser.ImageTeaserListItem
import dk.tv2.tv2play.ui.teasers.imageteaser.SeriesAlphabeticItem
import dk.tv2.tv2play.ui.teasers.movie.MovieTeaserRowItem

/**
 * Adds nothing of its own: the list and both callbacks reach the content composable unchanged.
 */
@Composable
fun CategoryAlphabeticPage(
    collectionList: List<AlphabeticEntityCollection>,
    onAlphabeticalTeaserClicked: (Int, Int, String) -> Unit,
    onSeeMoreClicked: (Char) -> Unit
) {
    CategoryAlphabeticalContent(collectionList, onAlphabeticalTeaserClicked, onSeeMoreClicked)
}

@Composable
private fun CategoryAlphabeticalContent(
    list: List<AlphabeticEntityCollection>,
    onTeaserClicked: (Int, Int, String) -> Unit,
    onSeeMoreClicked: (Char) -> Unit
) {
    // Padding is applied only at the start and top, so the last group and the end of each row sit
    // against the container edge; groups are spaced 24dp apart.
    LazyColumn(
        modifier = Modifier.padding(
            start = dimensionResource(id = R.dimen.content_padding_start_end),
            top = dimensionResource(id = R.dimen.content_padding_start_end)
        ),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // The outer index is passed down to every teaser so clicks can name their group by
        // position, since characters may repeat. The preview data has two 'A' groups, for example.
        itemsIndexed(list) { collectionIndex, collection ->
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Created inside each group item, so every row keeps its own horizontal scroll
                // position instead of sharing one.
                val state = rememberLazyListState()
                // The heading receives the callback unconditionally and applies the see-more check
                // itself.
                RowTitle(collection.alphabeticCharacter, collection.seeMoreAvailable, onSeeMoreClicked)
                LazyRow(
                    state = state,
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.default_grid_spacing))
                ) {
                    itemsIndexed(collection.entities) { teaserIndex, entity ->
                        CategoryItemByEntityType(collection, entity, onTeaserClicked, collectionIndex, teaserIndex)
                    }
                }
            }
        }
    }
}

@Composable
private fun RowTitle(character: Char, seeMoreAvailable: Boolean, onSeeMoreClicked: (Char) -> Unit) {
    Row(
        modifier = Modifier.clickable {
            // The whole heading row is clickable even without see-more, but then the tap is
            // swallowed and nothing is reported.
            if (seeMoreAvailable) {
                onSeeMoreClicked(character)
            }
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = character.toString(),
            color = PlayTheme.colors.neutralWhite,
            style = PlayTheme.typography.labelL
        )
        // The arrow icon appears only when a tap on the heading would actually report something.
        if (seeMoreAvailable) {
            Icon(
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .size(20.dp)
                    .align(Alignment.CenterVertically),
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = "See more",
                tint = PlayTheme.colors.neutralWhite
            )
        }
    }
}

/**
 * Picks one teaser layout from the group's type; every branch reports the same three values on
 * click. For example, tapping the second teaser of the third group in the preview data reports (2,
 * 1, "A").
 */
@Composable
private fun CategoryItemByEntityType(
    collection: AlphabeticEntityCollection,
    item: ImageTeaserListItem,
    onAlphabeticalTeaserClicked: (Int, Int, String) -> Unit,
    collectionIndex: Int,
    teaserIndex: Int
) {
    when (collection.type) {
        TeaserEntityType.SERIES -> {
            SeriesAlphabeticItem(item) {
                onAlphabeticalTeaserClicked(
                    collectionIndex, teaserIndex, collection.alphabeticCharacter.toString()
                )
            }
        }
        TeaserEntityType.EPISODE -> {
            EpisodeAlphabeticalItem(item) {
                onAlphabeticalTeaserClicked(
                    collectionIndex, teaserIndex, collection.alphabeticCharacter.toString()
                )
            }
        }
        TeaserEntityType.MOVIE -> {
            // Movies are drawn from just the teaser image URL and content provider logo URL; no
            // other field of the item is passed.
            MovieTeaserRowItem(
                teaserImageUrl = item.teaserImageUrl,
                contentProviderLogoUrl = item.teaserContentProviderUrl
            ) {
                onAlphabeticalTeaserClicked(
                    collectionIndex, teaserIndex, collection.alphabeticCharacter.toString()
                )
            }
        }
        else -> {
            // Other entity types use the episode layout
            EpisodeAlphabeticalItem(item) {
                onAlphabeticalTeaserClicked(
                    collectionIndex, teaserIndex, collection.alphabeticCharacter.toString()
                )
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun CategoryAlphabeticalContentPreview() {
    PlayTheme {
        // Uses no-op callbacks, so taps do nothing in the preview.
        CategoryAlphabeticalContent(createPreviewCollectionList(), { _, _, _ -> }, { })
    }
}

/**
 * Builds three groups that cover the movie, episode and series layouts and both states of
 * see-more: a '#' movie group with three empty teasers, and two separate 'A' groups showing that a
 * repeated character still renders as its own group.
 */
private fun createPreviewCollectionList() = listOf(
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
        entities = listOf(
            ImageTeaserListItem.EMPTY,
        ),
        seeMoreAvailable = false
    ),
    AlphabeticEntityCollection(
        alphabeticCharacter = 'A',
        type = TeaserEntityType.SERIES,
        entities = listOf(
            ImageTeaserListItem.EMPTY,
        ),
        seeMoreAvailable = false
    )
)
