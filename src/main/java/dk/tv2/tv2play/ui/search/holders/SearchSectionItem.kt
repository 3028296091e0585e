/*
 * Renders one search result section: a header label, then a horizontally scrolling row of teasers
 * for that section's entities. SearchSectionItem works out the label once from the entity type and
 * hands SearchEntityList a narrower click callback with the label already bound. So every teaser
 * click reaches the caller as the entity, its zero-based position in the list, and the section
 * label. SearchEntityList picks a teaser composable for each item by its EntityListItem subtype.
 * Reminder clicks pass only the entity through.
 */
package dk.tv2.tv2play.ui.search.holders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.teasers.episode.EpisodeTeaserType
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem
import dk.tv2.tv2play.utils.compose.getEntityString

@Composable
fun SearchSectionItem(
    entityType: TeaserEntityType,
    entityList: List<EntityListItem>,
    onTeaserClicked: (Entity, Int, String) -> Unit,
    onReminderClicked: (Entity) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The same string is shown as the header and passed with every click, so the caller
        // receives exactly the text the user sees above the row.
        val entityString = getEntityString(entityType)
        Text(
            text = entityString,
            modifier = Modifier.padding(start = 16.dp),
            color = PlayTheme.colors.neutralWhite,
            style = PlayTheme.typography.labelL,
        )
        // The spacer keeps the header and the teaser row 12dp apart.
        Spacer(Modifier.height(12.dp))
        // This lambda turns the three-argument callback into the two-argument one SearchEntityList
        // expects by binding entityString. For example, tapping the third teaser calls
        // onTeaserClicked(entity, 2, entityString).
        SearchEntityList(
            entityList,
            { entity, index -> onTeaserClicked.invoke(entity, index, entityString) },
            onReminderClicked,
        )
    }
}

@Composable
fun SearchEntityList(
    entityList: List<EntityListItem>,
    onTeaserClicked: (Entity, Int) -> Unit,
    onReminderClicked: (Entity) -> Unit,
    modifier: Modifier = Modifier,
) {
    // contentPadding insets the first and last teasers by 16dp inside the scrollable area, so
    // items still scroll under the edges. The 16dp matches the header's start padding, which lines
    // the first teaser up with the title.
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The index is the item's position in entityList. Items that reach the empty else branch
        // still take an index but draw nothing, so reported indices can skip numbers relative to
        // what is visible.
        itemsIndexed(entityList) { index, item ->
            when (item) {
                is EntityListItem.EpisodeListItem -> {
                    // Episodes are the only subtype that can show a reminder, and only when their
                    // type is UPCOMING. They supply the content provider logo, while series,
                    // programs and movies supply a channel logo field instead.
                    SearchOverviewItem(
                        teaserTitle = item.teaserTitle,
                        teaserSubtitle = item.teaserSubtitle,
                        teaserImageUrl = item.teaserImageUrl,
                        contentProviderImageUrl = item.teaserContentProviderLogoUrl,
                        teaserLabelItem = item.teaserLabel,
                        onItemClick = { onTeaserClicked.invoke(item.entity, index) },
                        onReminderClick = { onReminderClicked.invoke(item.entity) },
                        showReminder = item.type == EpisodeTeaserType.UPCOMING,
                    )
                }

                is EntityListItem.SeriesListItem -> {
                    // Series, programs and movies pass a no-op reminder handler, so
                    // onReminderClicked is never invoked for them.
                    SearchOverviewItem(
                        teaserTitle = item.teaserTitle,
                        teaserSubtitle = item.teaserSubtitle,
                        teaserImageUrl = item.teaserImageUrl,
                        contentProviderImageUrl = item.teaserChannelLogoUrl,
                        teaserLabelItem = item.teaserLabel,
                        onItemClick = { onTeaserClicked.invoke(item.entity, index) },
                        onReminderClick = {},
                    )
                }

                is EntityListItem.ProgramListItem -> {
                    SearchOverviewItem(
                        teaserTitle = item.teaserTitle,
                        teaserSubtitle = item.teaserSubtitle,
                        teaserImageUrl = item.teaserImageUrl,
                        contentProviderImageUrl = item.channelLogoUrl,
                        teaserLabelItem = item.teaserLabel,
                        onItemClick = { onTeaserClicked.invoke(item.entity, index) },
                        onReminderClick = {},
                    )
                }

                is EntityListItem.MovieListItem -> {
                    SearchOverviewItem(
                        teaserTitle = item.teaserTitle,
                        teaserSubtitle = item.teaserSubtitle,
                        teaserImageUrl = item.teaserImageUrl,
                        contentProviderImageUrl = item.channelLogoUrl,
                        teaserLabelItem = item.teaserLabel,
                        onItemClick = { onTeaserClicked.invoke(item.entity, index) },
                        onReminderClick = {},
                    )
                }

                is EntityListItem.FocusPageListItem -> {
                    // Focus pages render only an image, with no title, subtitle or label.
                    FocusPageSearchItem(
                        teaserImageUrl = item.teaserImageUrl,
                        onItemClick = { onTeaserClicked.invoke(item.entity, index) },
                    )
                }

                is EntityListItem.CategoryListItem -> {
                    // Categories show an image and a title but no subtitle, logo or label.
                    CategorySearchItem(
                        imageUrl = item.teaserImageUrl,
                        title = item.teaserTitle,
                        onItemClick = { onTeaserClicked.invoke(item.entity, index) },
                    )
                }

                else -> {}
            }
        }
    }
}

@Preview
@Composable
private fun PreviewSearchSectionItem() {
    PlayTheme {
    }
}
