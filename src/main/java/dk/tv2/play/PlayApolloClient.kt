/*
 * Wraps an ApolloClient so that each public getter builds a typed GraphQL query, a cache key made
 * from its arguments, and a mapper from response to view entities, then passes all three to the
 * private query helper. That helper passes them to PlayMemoryCache.cachedQuery, whose query lambda
 * returns the retrying flow built by the internal query. That flow re-collects the Apollo flow
 * after connection failures, with shouldRetry deciding and retryWhen waiting between attempts.
 * clearCache forwards to the same cache object the getters read from.
 */
package dk.tv2.play

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.exception.ApolloNetworkException
import dk.tv2.play.cache.PlayCachePolicy
import dk.tv2.play.cache.PlayMemoryCache
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.Season
import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.play.mapper.entity.toViewData
import dk.tv2.play.network.NoNetworkConnectionException
import dk.tv2.play.type.EntityType
import dk.tv2.play.type.PlatformType
import java.net.ConnectException
import kotlin.math.pow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.runBlocking

class PlayApolloClient(
    private val client: ApolloClient,
    internal val cache: PlayMemoryCache
) {
    companion object {
        private val PLATFORM = PlatformType.play_android
    }

    internal fun <D : Query.Data> query(apolloQuery: Query<D>): Flow<ApolloResponse<D>> {
        return client.query(apolloQuery).toFlow().retryWhen { cause, attempt ->
            // Back off exponentially only when the failure will be retried
            val retry = shouldRetry(cause, attempt)
            if (retry) {
                // The wait doubles from 2000 ms, so attempt 0 waits 2000 ms and attempt 1
                // waits 4000 ms.
                delay((2000 * 2.0.pow(attempt.toDouble())).toLong())
            }
            // Returning false passes the error on to the collector. With shouldRetry's limit this
            // happens when attempt reaches 3, after waits of 2000, 4000 and 8000 ms.
            retry
        }
    }

    /**
     * Only these three connection-related types qualify, so any other throwable ends the flow at
     * once. retryCount 0, 1 and 2 pass, which allows at most three retries.
     */
    internal fun shouldRetry(error: Throwable, retryCount: Long): Boolean {
        val isNetworkException =
            error is ApolloNetworkException
                    || error is NoNetworkConnectionException
                    || error is ConnectException

        return isNetworkException && retryCount <= 2
    }

    /**
     * Runs the mutation once, with no retry and no caching.
     */
    private suspend fun <D : Mutation.Data> mutate(mutation: Mutation<D>): ApolloResponse<D> {
        return client.mutation(mutation).execute()
    }

    /**
     * The one-argument query call inside the lambda resolves to the retrying overload above,
     * because this overload requires a cacheKey. Callers that pass no duration get the
     * NORMAL_CACHE policy.
     */
    private fun <D : Query.Data, A : Any> query(
        cacheKey: String,
        apolloQuery: Query<D>,
        successMapper: (response: ApolloResponse<D>) -> A,
        cacheDuration: Long = PlayCachePolicy.NORMAL_CACHE.durationMs
    ): Flow<A> {
        // Results are cached under cacheKey for cacheDuration ms; the network flow is only built
        // when the cache calls query.
        return cache.cachedQuery(
            cacheKey = cacheKey,
            cacheDuration = cacheDuration,
            query = { runBlocking { query(apolloQuery) } },
            successMapper = successMapper
        )
    }

    fun clearCache() {
        cache.clearCache()
    }

    fun getRelatedEntities(
        guid: String,
        maxCount: Int
    ): Flow<List<Entity>> {
        // Both arguments go into the key, so the same guid requested with different counts is
        // cached under separate entries.
        val cacheKey = "Play_android_relatedQuery$guid$maxCount"
        // maxCount limits the episodes per season in the related result.
        val apolloQuery = Play_android_relatedQuery(guid, seasonEpisodeLimit = Optional.Present(maxCount))

        return query(
            cacheKey = cacheKey,
            apolloQuery = apolloQuery,
            successMapper = { response ->
                response.data?.toViewData().orEmpty()
            }
        )
    }

    suspend fun getSeasonEpisodes(
        seasonId: String,
        limit: Int,
        offset: Int
    ): Flow<List<Entity.Vod.Episode>> {
        // Colons separate limit and offset, so each page has its own entry. For example, season
        // "s1" with limit 20 and offset 40 ends in "s1:20:40".
        val cacheKey = "Play_android_season_episodesQuery$seasonId:$limit:$offset"
        val apolloQuery = Play_android_season_episodesQuery(
            seasonId,
            Optional.Present(limit),
            Optional.Present(offset)
        )

        return query(
            cacheKey = cacheKey,
            apolloQuery = apolloQuery,
            successMapper = { response ->
                response.data?.toViewData().orEmpty()
            }
        )
    }

    suspend fun getSeriesEpisodes(
        guid: String,
        limit: Int,
        offset: Int
    ): Flow<List<Entity.Vod.Episode>> {
        val cacheKey = "Play_android_series_episodesQuery$guid:$limit:$offset"
        // Unlike the season query, the id here is passed as Optional.Present.
        val apolloQuery = Play_android_series_episodesQuery(
            Optional.Present(guid),
            Optional.Present(limit),
            Optional.Present(offset)
        )

        return query(
            cacheKey = cacheKey,
            apolloQuery = apolloQuery,
            successMapper = { response ->
                response.data?.toViewData().orEmpty()
            }
        )
    }

    fun getSeriesSeasons(
        guid: String,
        limit: Int
    ): Flow<List<Season>> {
        val cacheKey = "Play_android_series_seasonQuery$guid$limit"
        val apolloQuery = Play_android_series_seasonQuery(Optional.Present(guid), Optional.Present(limit))

        return query(
            cacheKey = cacheKey,
            apolloQuery = apolloQuery,
            successMapper = { response ->
                response.data?.toViewData().orEmpty()
            }
        )
    }

    /**
     * The caller's cachePolicy sets how long this entity stays cached.
     */
    fun getEntity(
        guid: String,
        cachePolicy: PlayCachePolicy
    ): Flow<Entity> {
        val cacheKey = "Play_android_entityQuery$guid"
        val apolloQuery = Play_android_entityQuery(guid)

        return query(
            cacheKey = cacheKey,
            apolloQuery = apolloQuery,
            successMapper = { response ->
                response.data?.toViewData() ?: Entity.Vod.Episode.EMPTY
            },
            cacheDuration = cachePolicy.durationMs
        )
    }

    /**
     * coroutineScope returns the flow built inside it. The cache key includes the list's string
     * form, so each set of types is cached separately.
     */
    suspend fun search(
        searchQuery: String,
        limit: Int,
        entityType: List<TeaserEntityType>
    ) = coroutineScope {
        val cacheKey = " Play_android_searchQuery$searchQuery$limit$entityType"
        // Enum valueOf throws IllegalArgumentException if a rawValue has no matching EntityType
        // constant, and this happens before any query is built.
        val types = entityType.map { EntityType.valueOf(it.rawValue) }
        val apolloQuery = Play_android_searchQuery(searchQuery, limit, types)

        query(
            cacheKey = cacheKey,
            apolloQuery = apolloQuery,
            successMapper = { response ->
                response.data?.toViewData().orEmpty()
            }
        )
    }
}
