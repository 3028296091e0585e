/*
 * Captures a station and its index in a no-argument click handler that calls onTeaserClicked.
 */
package dk.tv2.tv2play.ui.teasers

import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem

private fun CreateStationPanelTeaserClick(
    onTeaserClicked: (EntityListItem.StationListItem, Int) -> Unit,
    station: EntityListItem.StationListItem,
    index: Int
): () -> Unit =
    { onTeaserClicked(station, index) }
