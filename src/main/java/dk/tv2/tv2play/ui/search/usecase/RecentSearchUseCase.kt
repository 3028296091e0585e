/*
 * Wraps the recent-search store in deferred RxJava sources, so each save, remove, clear or read
 * runs only when subscribed, on the subscribing thread; save and remove skip blank queries.
 */
package dk.tv2.tv2play.ui.search.usecase

import dk.tv2.tv2play.ui.search.provider.RecentSearchQueries

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class RecentSearchUseCase @Inject constructor(private val recentSearchQueries: RecentSearchQueries) {
    fun saveSearchQuery(query: String): Completable = Completable.fromAction {
        // Whitespace is trimmed only for this test; the query is stored unchanged.
        if (query.trim().isNotEmpty()) {
            recentSearchQueries.addQuery(query)
        }
    }

    fun removeSearchQuery(query: String): Completable = Completable.fromAction {
        if (query.trim().isNotEmpty()) {
            recentSearchQueries.removeQuery(query)
        }
    }

    fun clearAllSearchQueries(): Completable = Completable.fromAction {
        recentSearchQueries.clearAllQueries()
    }

    fun getSearchQueries(): Single<List<String>> = Single.fromCallable {
        recentSearchQueries.getQueries()
    }
}
