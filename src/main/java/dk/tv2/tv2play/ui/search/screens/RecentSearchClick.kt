/*
 * Wraps a query callback as a function object that forwards each query unchanged.
 */
package dk.tv2.tv2play.ui.search.screens

internal class RecentSearchClick(
    private val onRecentSearchClicked: (String) -> Unit,
) : Function1<String, Unit> {
    override operator fun invoke(query: String) {
        onRecentSearchClicked(query)
    }
}
