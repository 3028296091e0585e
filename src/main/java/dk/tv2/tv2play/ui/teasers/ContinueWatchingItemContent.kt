/*
 * Composes one continue-watching row: it fetches the episode at the lazy-list index and hands it
 * to the row teaser, along with teaser and options click handlers bound to that episode and index.
 */
package dk.tv2.tv2play.ui.teasers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import dk.tv2.tv2play.ui.teasers.continuewatching.RowContinueWatchingTeaserItem
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem

public class ContinueWatchingItemContent public constructor(
  internal val items: List<EntityListItem.EpisodeListItem>,
  internal val onTeaserClicked: Function2<EntityListItem.EpisodeListItem, Int, Unit>,
  internal val onOptionsClicked: Function2<EntityListItem.EpisodeListItem, Int, Unit>,
) : @Composable (LazyItemScope, Int) -> Unit {
  @Composable
  override fun invoke(scope: LazyItemScope, index: Int) {
    // This throws if index is outside items, so the lazy list must be sized from this same list.
    val episode = items.get(index)
    RowContinueWatchingTeaserItem(
        episode,
        ContinueWatchingTeaserClick(onTeaserClicked, episode, index),
        ContinueWatchingOptionsClick(onOptionsClicked, episode, index),
    )
  }
}
