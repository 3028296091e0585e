/*
 * Captures a series and its index in a no-argument click handler that calls onTeaserClicked.
 */
package dk.tv2.tv2play.ui.teasers

import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem

private fun CreateSeriesPanelTeaserClick(
    onTeaserClicked: (EntityListItem.SeriesListItem, Int) -> Unit,
    series: EntityListItem.SeriesListItem,
    index: Int
): () -> Unit =
    { onTeaserClicked(series, index) }
