/*
 * Turns an index into a key by applying key to the item stored there.
 */
package dk.tv2.tv2play.ui.search.screens

class RecentSearchesKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? = key(items[index])
}
