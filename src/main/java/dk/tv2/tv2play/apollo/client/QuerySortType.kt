/*
 * Sort orders a query can request, each with its lowercase rawValue string.
 */
package dk.tv2.tv2play.apollo.client

enum class QuerySortType(val rawValue: String) {
    ALPHABETICAL("alphabetical"),
    NEWEST("newest"),
    POPULAR("popular")
}
