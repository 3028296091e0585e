/*
 * Caches query results in memory as shared Singles, keyed by a caller-chosen string, so repeat
 * calls within a duration reuse one response. cachedQuery reuses an entry that isQueryValid still
 * accepts, otherwise builds a request through getSingle and stores it only after a non-empty
 * success. getSingle evicts the key on errors and empty lists, and any login or logout empties the
 * map and the episode progress holder.
 */
package dk.tv2.tv2play.apollo.cache

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import dk.tv2.android.login.LoginListener
import dk.tv2.android.login.Tv2Login
import dk.tv2.android.login.credentials.LoginCredentials
import dk.tv2.tv2play.apollo.client.PlayQueryCacheObject
import dk.tv2.tv2play.utils.progress.EpisodeProgressHolder
import dk.tv2.tv2play.utils.time.TimeProvider
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.ConcurrentHashMap

/**
 * Query in-memory cache.
 */
class PlayMemoryCache(
    private val timeProvider: TimeProvider,
    private val episodeProgressHolder: EpisodeProgressHolder,
    tv2Login: Tv2Login
) : LoginListener {

    /**
     * A concurrent map, because success and error callbacks write to it while callers read it.
     */
    internal val queries: MutableMap<String, PlayQueryCacheObject> = ConcurrentHashMap()

    init {
        // Registering here makes every login or logout clear this cache from construction onward.
        tv2Login.setLoginListener(this)
    }

    /**
     * Wraps [query] in a single executing [successMapper] as [Single.map] operator.
     * Returns the cached single for [cacheKey] if it is not older than [cacheDuration],
     * otherwise triggers a new api call.
     */
    fun <A : Any, T : Operation.Data> cachedQuery(
        cacheKey: String,
        cacheDuration: Long,
        query: () -> Single<ApolloResponse<T>>,
        successMapper: (ApolloResponse<T>) -> A
    ): Single<A> {
        val queryCache = queries[cacheKey]

        // Nothing is stored until success, so callers arriving before then each start their own
        // request. On failure, one uncached retry runs and its error reaches the subscriber.
        return if (queryCache == null || !isQueryValid(cacheDuration, queryCache)) {
            // cache() lets all subscribers share one call. The stored entry is this Single rather
            // than the chain below, so replaying it never re-stores or moves the timestamp.
            val queryResult = getSingle(cacheKey, query, successMapper).cache()
            queryResult
                .doOnSuccess {
                    // Empty lists are not kept in the cache
                    if (!(it is List<*> && it.isEmpty())) {
                        // The timestamp is taken at success, so a SHORT_CACHE entry stored at time
                        // 5000 stays valid until 34999.
                        queries[cacheKey] = PlayQueryCacheObject(queryResult, timeProvider.time)
                    }
                }
                .onErrorResumeNext { getSingle(cacheKey, query, successMapper) }
        } else queryCache.query as Single<A>
    }

    private fun <A : Any, T : Operation.Data> getSingle(
        cacheKey: String,
        query: () -> Single<ApolloResponse<T>>,
        successMapper: (ApolloResponse<T>) -> A
    ): Single<A> {
        return query.invoke()
            .doOnError { queries.remove(cacheKey) }
            .map { queryResponse ->
                return@map successMapper(queryResponse).also {
                    // Evicting here keeps an earlier entry from surviving an empty answer.
                    if (it is List<*> && it.isEmpty()) {
                        queries.remove(cacheKey)
                    }
                }
            }
    }

    private fun isQueryValid(cacheDuration: Long, cacheObject: PlayQueryCacheObject): Boolean {
        val currTime = timeProvider.time
        // The comparison is strict, so with NETWORK_ONLY's duration of 0 an entry passes only if
        // the clock has gone backwards.
        return currTime - cacheObject.timestamp < cacheDuration
    }

    override fun onLogout() {
        clearCache()
    }

    override fun onLogin(loginCredentials: LoginCredentials) {
        clearCache()
    }

    fun clearCache() {
        queries.clear()
        episodeProgressHolder.clear()
    }
}
