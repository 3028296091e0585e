/*
 * Draws one series cell of a lazy grid from the element of items at the given index, as a
 * full-width row teaser with image, channel logo, title, subtitle and label, its click wrapped in
 * SeriesTeaserClick; then the same index goes with panel.entities and onLoadNextPage to
 * loadNextPageIfNeeded.
 */
package dk.tv2.tv2play.ui.more

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItem
import dk.tv2.tv2play.ui.teasers.series.SeriesTeaserRowItem

private class SeriesPanelItemContent(
    private val items: List<Any?>,
    private val panel: PanelListItem.SeriesPanel,
    private val onLoadNextPage: (nextPageNumber: Int) -> Unit,
    private val onTeaserClicked: (entity: EntityListItem.SeriesListItem, index: Int) -> Unit
) {
  @Composable
  private operator fun invoke(scope: LazyGridItemScope, index: Int) {
    // The cast throws ClassCastException if items holds another type at this index.
    val entity = items[index] as EntityListItem.SeriesListItem
    SeriesTeaserRowItem(
        imageUrl = entity.teaserImageUrl,
        contentProviderLogoUrl = entity.teaserChannelLogoUrl,
        title = entity.teaserTitle,
        subtitle = entity.teaserSubtitle,
        teaserLabel = entity.teaserLabel,
        fullWidth = true,
        onSeriesTeaserClicked = SeriesTeaserClick(
            onTeaserClicked = onTeaserClicked,
            series = entity,
            index = index
        )
    )
    loadNextPageIfNeeded(
        index,
        panel.entities,
        onLoadNextPage
    )
  }
}
