/*
 * Runs catalogue searches through the Play API client. A quick search sends two searches of up to
 * 20 results each, one for episodes and one for series, movies and programs, and merges their
 * results into one list with episodes first. The general search skips the client for one-character
 * queries.
 */
package dk.tv2.play.usecase.search

import dk.tv2.play.PlayApolloClient
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.TeaserEntityType
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.zip

class QuickSearchUseCase @Inject constructor(
    private val apolloClient: PlayApolloClient,
) {
    suspend fun quickSearch(query: String): Flow<List<Entity>> {
        val episodes = apolloClient.search(query, DEFAULT_QUICK_SEARCH_LIMIT, listOf(TeaserEntityType.EPISODE))
        val seriesAndMovies = apolloClient.search(
            query,
            DEFAULT_QUICK_SEARCH_LIMIT,
            listOf(TeaserEntityType.SERIES, TeaserEntityType.MOVIE, TeaserEntityType.PROGRAM),
        )

        // zip pairs the nth emission of each flow and ends when either flow ends, so a list
        // appears only after both searches have emitted; for example, 3 episodes and 5 other
        // entities give 8 entities.
        return episodes.zip(seriesAndMovies) { quickSearchEpisodes, quickSearchEntities ->
            buildList {
                addAll(quickSearchEpisodes)
                addAll(quickSearchEntities)
            }
        }
    }

    suspend fun search(
        query: String,
        limit: Int = DEFAULT_LIMIT,
        types: List<TeaserEntityType> = DEFAULT_TYPES,
    ): Flow<List<Entity>> =
        if (query.length > 1) {
            apolloClient.search(query, limit, types.toList())
        } else {
            flowOf(emptyList())
        }

    companion object {
        private const val DEFAULT_LIMIT = 100
        private const val DEFAULT_QUICK_SEARCH_LIMIT = 20

        private val DEFAULT_TYPES = listOf(
            TeaserEntityType.SERIES,
            TeaserEntityType.EPISODE,
            TeaserEntityType.MOVIE,
            TeaserEntityType.PROGRAM,
        )
    }
}
