/*
 * Passes both the index and its item to key, returning a non-null key.
 */
package dk.tv2.tv2play.ui.search.screens

class SearchResultsIndexedKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : Function1<Int, Any> {
    override operator fun invoke(index: Int): Any = key(index, items[index])
}
