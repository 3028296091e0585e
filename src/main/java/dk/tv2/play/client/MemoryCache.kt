/*
 * This Rx cache stores the Single itself, not the mapped value, so a valid hit replays what that
 * Single memoised through cache(). A miss builds a memoising Single and stores it with a
 * completion timestamp once it succeeds with a non-empty result. On error, it runs the query one
 * more time without storing the outcome.
 */
package dk.tv2.play.client

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import dk.tv2.play.cache.PlayQueryCacheObject
import dk.tv2.play.cache.TimeProvider
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.ConcurrentHashMap

@Deprecated("")
class MemoryCache(private val timeProvider: TimeProvider) {
    /**
     * Each value here is a Single that has already been passed through cache().
     */
    private val queries: MutableMap<String, PlayQueryCacheObject> = ConcurrentHashMap()

    fun <A : Any, T : Operation.Data> cachedQuery(
        cacheKey: String,
        cacheDuration: Long,
        query: () -> Single<ApolloResponse<T>>,
        successMapper: (ApolloResponse<T>) -> A
    ): Single<A> {
        val cachedObject = queries[cacheKey]

        return if (cachedObject != null && isQueryValid(cacheDuration, cachedObject)) {
            @Suppress("UNCHECKED_CAST")
            cachedObject.data as Single<A>
        } else {
            // cache() makes the stored Single run the query at most once and replay its value to
            // every later subscriber.
            val cachedSingle = getSingle(cacheKey, query, successMapper).cache()
            cachedSingle
                .doOnSuccess { mapped ->
                    // Only a success is stored, and an empty list is not, so the next call asks
                    // again. The timestamp marks completion, not the request.
                    if (!(mapped is List<*> && mapped.isEmpty())) {
                        queries[cacheKey] = PlayQueryCacheObject(data = cachedSingle, timestamp = timeProvider.getTime())
                    }
                }
                .onErrorResumeNext { getSingle(cacheKey, query, successMapper) }
        }
    }

    private fun <A : Any, T : Operation.Data> getSingle(
        cacheKey: String,
        query: () -> Single<ApolloResponse<T>>,
        successMapper: (ApolloResponse<T>) -> A
    ): Single<A> =
        query()
            .doOnError { queries.remove(cacheKey) }
            .map { response -> successMapper(response) }

    private fun isQueryValid(cacheDuration: Long, cacheObject: PlayQueryCacheObject) =
        timeProvider.getTime() - cacheObject.timestamp < cacheDuration

    fun clearCache() {
        queries.clear()
    }
}
