/*
 * A zero-argument click handler for an episode teaser that hands the captured episode and its list
 * index to the caller's callback.
 */
package dk.tv2.tv2play.ui.teasers

import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem

internal class EpisodeTeaserClick internal constructor(
  internal val onTeaserClicked: Function2<EntityListItem.EpisodeListItem, Int, Unit>,
  internal val episode: EntityListItem.EpisodeListItem,
  internal val index: Int,
) : Function0<Unit> {
  override fun invoke() {
    onTeaserClicked.invoke(episode, index)
  }
}
