/*
 * Gives the lazy list key for a position: the key function applied to that index and its item.
 */
package dk.tv2.tv2play.ui.teasers

import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem

class FavoriteItemKey(
    private val key: (Int, EntityListItem) -> Any,
    private val items: List<EntityListItem>
): (Int) -> Any? {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
