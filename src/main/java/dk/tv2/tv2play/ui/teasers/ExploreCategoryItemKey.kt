/*
 * Turns a list position into a lazy list key by handing the index and the item stored there to the
 * key function.
 */
package dk.tv2.tv2play.ui.teasers

import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem

class ExploreCategoryItemKey(
    private val key: (Int, EntityListItem) -> Any,
    private val items: List<EntityListItem>
): (Int) -> Any? {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
