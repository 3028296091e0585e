/*
 * Captures a movie and its index in a no-argument click handler that calls onTeaserClicked.
 */
package dk.tv2.tv2play.ui.teasers

import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem

private fun CreateMoviePanelTeaserClick(
    onTeaserClicked: (EntityListItem.MovieListItem, Int) -> Unit,
    movie: EntityListItem.MovieListItem,
    index: Int
): () -> Unit =
    { onTeaserClicked(movie, index) }
