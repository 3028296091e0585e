/*
 * Supplies lazy-list keys by calling the given key function with each index and its list item.
 */
package dk.tv2.tv2play.ui.search.screens

import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem

class TitlesSearchResultListKey(
    private val key: (Int, Any) -> Any,
    private val items: List<EntityListItem>
): (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
