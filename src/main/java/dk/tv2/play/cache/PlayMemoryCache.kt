/*
 * Caches the mapped results of Flow-based Apollo queries in memory, keyed by a caller-chosen
 * string, and replays a result while it is younger than the caller's duration. cachedQuery checks
 * the map first and returns a one-value flow of the stored object on a hit. On a miss, getFlow
 * runs the query, maps each response, stores it with a TimeProvider timestamp, and removes it
 * again when it is an empty list or the query fails. Network failures are rethrown as
 * PlayApolloNetworkException.
 */
package dk.tv2.play.cache

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.exception.ApolloNetworkException
import dk.tv2.play.network.PlayApolloNetworkException
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

@Singleton
class PlayMemoryCache @Inject constructor(private val timeProvider: TimeProvider) {
    /**
     * The values are already-mapped results, not flows, and ConcurrentHashMap lets concurrent
     * collectors read and write entries without extra locking.
     */
    private val queries: MutableMap<String, PlayQueryCacheObject> = ConcurrentHashMap()

    fun <A : Any, T : Operation.Data> cachedQuery(
        cacheKey: String,
        cacheDuration: Long,
        query: () -> Flow<ApolloResponse<T>>,
        successMapper: (ApolloResponse<T>) -> A
    ): Flow<A> {
        val cachedObject = queries[cacheKey]

        // A hit skips the query entirely, and the unchecked cast holds only while each key is
        // always used with one result type.
        return if (cachedObject != null && isQueryValid(cacheDuration, cachedObject)) {
            @Suppress("UNCHECKED_CAST")
            flowOf(cachedObject.data as A)
        } else {
            getFlow(cacheKey, query, successMapper)
        }
    }

    private fun <A : Any, T : Operation.Data> getFlow(
        cacheKey: String,
        query: () -> Flow<ApolloResponse<T>>,
        successMapper: (ApolloResponse<T>) -> A
    ): Flow<A> {
        // Exceptions thrown while building the flow reach the catch below. Errors emitted
        // during collection are handled the same way by the catch operator.
        return try {
            query()
                .map { response ->
                    val mapped = successMapper(response)
                    // Each emitted response overwrites the entry, so the timestamp marks the
                    // latest emission, not the request.
                    queries[cacheKey] = PlayQueryCacheObject(data = mapped, timestamp = timeProvider.getTime())

                    if (mapped is List<*> && mapped.isEmpty()) {
                        queries.remove(cacheKey)
                    }

                    mapped
                }
                .catch { e ->
                    queries.remove(cacheKey)
                    if (e is ApolloNetworkException) {
                        throw PlayApolloNetworkException(e.message, e.platformCause as? Throwable)
                    } else {
                        throw e
                    }
                }
        } catch (e: Exception) {
            queries.remove(cacheKey)
            if (e is ApolloNetworkException) {
                throw PlayApolloNetworkException(e.message, e.platformCause as? Throwable)
            } else {
                throw e
            }
        }
    }

    /**
     * Example: an entry stored at 1_000 and checked at 31_000 with a 30_000 duration has age
     * 30_000, which is not below 30_000, so it is stale.
     */
    private fun isQueryValid(cacheDuration: Long, cacheObject: PlayQueryCacheObject) =
        timeProvider.getTime() - cacheObject.timestamp < cacheDuration

    fun clearCache() {
        queries.clear()
    }
}
