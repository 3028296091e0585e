package dk.tv2.tv2play.ui.search.screens

import dk.tv2.tv2play.ui.teasers.mapper.SearchResultCollection

// All items share the same (null) content type.
class SearchTopResultsListContentType(
    private val items: List<SearchResultCollection>
) : (Int) -> Any? {
    /**
     * Index must lie within items or the lookup throws, even though every index maps to null.
     */
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return null
    }
}
