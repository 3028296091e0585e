/*
 * Binds a series and its grid index to onTeaserClicked, giving a no-argument click handler that
 * forwards both when invoked.
 */
package dk.tv2.tv2play.ui.more

import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem

internal class SeriesTeaserClick(
    private val onTeaserClicked: (series: EntityListItem.SeriesListItem, index: Int) -> Unit,
    private val series: EntityListItem.SeriesListItem,
    private val index: Int
) : () -> Unit {
  override fun invoke() = onTeaserClicked.invoke(
      series,
      index
  )

}
