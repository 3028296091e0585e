/*
 * Looks up the item at an index and returns contentType applied to it.
 */
package dk.tv2.tv2play.ui.search.screens

class RecentSearchesContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? = contentType(items[index])
}
