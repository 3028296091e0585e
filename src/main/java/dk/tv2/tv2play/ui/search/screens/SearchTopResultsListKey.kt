/*
 * Adapts a two-argument key function to lazy-list form by passing each index with its collection.
 */
package dk.tv2.tv2play.ui.search.screens

import dk.tv2.tv2play.ui.teasers.mapper.SearchResultCollection

class SearchTopResultsListKey(private val key: (Int, Any) -> Any, private val items: List<SearchResultCollection>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
