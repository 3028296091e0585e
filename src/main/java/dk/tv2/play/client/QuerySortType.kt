/*
 * Sort orders for queries, each paired with its lowercase raw string.
 */
package dk.tv2.play.client

enum class QuerySortType(val rawValue: String) {
    ALPHABETICAL("alphabetical"),
    NEWEST("newest"),
    POPULAR("popular")
}
