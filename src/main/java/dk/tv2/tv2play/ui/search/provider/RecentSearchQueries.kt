/*
 * Keeps a most-recent-first list of search queries in SharedPreferences as one newline-joined
 * string, under a key built from the current user id and profile id. addQuery trims the query,
 * drops any earlier copy through removeQuery, puts it at the front, then checkLimit removes the
 * oldest entry once the list passes twenty. The key is recomputed on every read and write, so a
 * change of user or profile switches to another list.
 */
package dk.tv2.tv2play.ui.search.provider

import android.content.SharedPreferences
import dk.tv2.tv2play.featureflag.PlayLoginDataProvider
import dk.tv2.tv2play.utils.datastore.profile.ProfileRepository
import javax.inject.Inject

class RecentSearchQueries @Inject constructor(
    private val sharedPreference: SharedPreferences,
    private val loginDataProvider: PlayLoginDataProvider,
    private val profileRepository: ProfileRepository
) : RecentSearchQueriesProvider {

    companion object {
        const val RECENT_SEARCH_QUERY_KEY = "recent_search_queries"
        const val SEARCH_QUERY_SEPARATOR = "\n"
        const val MAX_SEARCH_QUERIES = 20
    }

    // Queries are stored per user and per profile
    val recentSearchKey
        get() = "$RECENT_SEARCH_QUERY_KEY${loginDataProvider.getUserId()}${profileRepository.currentProfile.profileId}"

    override fun addQuery(query: String) {
        val trimmedQuery = query.trim()
        if (trimmedQuery.isEmpty()) return

        // removeQuery stores the list without this query and returns it joined, so adding an
        // existing query moves it to the front rather than storing it twice.
        val oldQueries = removeQuery(trimmedQuery)

        // Example: adding "b" to stored "a\nc" gives "b\na\nc"; with nothing stored, no separator
        // is added.
        val newQueries = if (oldQueries.isEmpty()) trimmedQuery else {
            trimmedQuery + SEARCH_QUERY_SEPARATOR + oldQueries
        }
        sharedPreference.edit().putString(recentSearchKey, newQueries).apply()

        // Each add grows the list by at most one, so dropping the single last, oldest, entry
        // brings it back to twenty.
        checkLimit()
    }

    override fun removeQuery(query: String): String {
        val trimmedQuery = query.trim()

        val queryArray = getQueries().filterNot {
            it == trimmedQuery
        }

        val stringQueries = queryArrayToString(queryArray)
        sharedPreference.edit().putString(recentSearchKey, stringQueries).apply()
        return stringQueries
    }

    override fun clearAllQueries() {
        sharedPreference.edit().putString(recentSearchKey, "").apply()
    }

    override fun getQueries(): List<String> =
        queryStringToArray(getStringQueries())

    private fun checkLimit() {
        val queries = getQueries()
        if (queries.size > MAX_SEARCH_QUERIES) {
            removeQuery(queries.last())
        }
    }

    private fun getStringQueries(): String =
        sharedPreference.getString(recentSearchKey, "") ?: ""

    private fun queryStringToArray(queryStringArray: String?): List<String> {
        if (queryStringArray.isNullOrEmpty()) return emptyList()

        // Only blank segments are dropped; the other segments are kept as they are, without
        // trimming.
        return queryStringArray.split(SEARCH_QUERY_SEPARATOR)
            .filter { it.trim().isNotEmpty() }
    }

    private fun queryArrayToString(queries: List<String>): String =
        if (queries.isEmpty()) "" else queries.joinToString(separator = SEARCH_QUERY_SEPARATOR)

}
