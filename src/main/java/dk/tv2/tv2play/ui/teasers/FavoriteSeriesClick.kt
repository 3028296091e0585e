/*
 * Binds a series item to its list position, so that a later no-argument click calls
 * onTeaserClicked with both values.
 */
package dk.tv2.tv2play.ui.teasers

import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem

class FavoriteSeriesClick(
    private val onTeaserClicked: (EntityListItem, Int) -> Unit,
    private val series: EntityListItem.SeriesListItem,
    private val index: Int
): () -> Unit {
    override operator fun invoke() {
        onTeaserClicked(series, index)
    }
}
