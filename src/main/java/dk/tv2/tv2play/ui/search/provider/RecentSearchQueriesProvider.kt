/*
 * Contract for adding, removing, clearing and listing recent search queries.
 */
package dk.tv2.tv2play.ui.search.provider

interface RecentSearchQueriesProvider {
    fun addQuery(query: String)
    fun removeQuery(query: String): String
    fun clearAllQueries()
    fun getQueries(): List<String>
}
