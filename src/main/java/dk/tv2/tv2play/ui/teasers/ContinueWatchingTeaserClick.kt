/*
 * A zero-argument teaser click handler that forwards the episode and list index captured when the
 * row was composed to the caller's callback.
 */
package dk.tv2.tv2play.ui.teasers

import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem

internal class ContinueWatchingTeaserClick internal constructor(
  internal val onTeaserClicked: Function2<EntityListItem.EpisodeListItem, Int, Unit>,
  internal val episode: EntityListItem.EpisodeListItem,
  internal val index: Int,
) : Function0<Unit> {
  override fun invoke() {
    onTeaserClicked.invoke(episode, index)
  }
}
