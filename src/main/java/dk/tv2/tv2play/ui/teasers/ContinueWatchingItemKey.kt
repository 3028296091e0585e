/*
 * Adapts a caller's (index, episode) key function into the index-only key lookup that a lazy list
 * calls for each item.
 */
package dk.tv2.tv2play.ui.teasers

import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem

public class ContinueWatchingItemKey public constructor(
  internal val key: Function2<Int, EntityListItem.EpisodeListItem, Any>,
  internal val items: List<EntityListItem.EpisodeListItem>,
) : Function1<Int, Any?> {
  override fun invoke(index: Int): Any? = key.invoke(index, items.get(index))
}
