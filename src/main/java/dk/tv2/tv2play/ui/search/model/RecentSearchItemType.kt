/*
 * Two-value enum separating a recent query entry from a clear entry.
 */
package dk.tv2.tv2play.ui.search.model

enum class RecentSearchItemType {
    SEARCH_TYPE_QUERY,
    SEARCH_TYPE_CLEAR
}
