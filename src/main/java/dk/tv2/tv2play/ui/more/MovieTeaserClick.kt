/*
 * Binds a movie and its grid index to onTeaserClicked, giving a no-argument click handler that
 * forwards both when invoked.
 */
package dk.tv2.tv2play.ui.more

import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem

internal class MovieTeaserClick(
    private val onTeaserClicked: (movie: EntityListItem.MovieListItem, index: Int) -> Unit,
    private val movie: EntityListItem.MovieListItem,
    private val index: Int
) : () -> Unit {
  override fun invoke() = onTeaserClicked.invoke(
      movie,
      index
  )

}
