/*
 * Loads the episodes of a series or a season from the Apollo client in pages of 100. Before each
 * list is emitted, every episode is swapped for the result of the progress holder.
 */
package dk.tv2.play.usecase.episode

import dk.tv2.play.PlayApolloClient
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.utils.progress.EpisodeProgressHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class EpisodesUseCase(
    private val apolloClient: PlayApolloClient,
    private val episodeProgressHolder: EpisodeProgressHolder
) {

    /**
     * The page size is fixed at 100, so a caller moves to the next page by raising offset.
     */
    suspend fun getSeriesEpisodes(guid: String, offset: Int): Flow<List<Entity.Vod.Episode>> =
        apolloClient.getSeriesEpisodes(guid, 100, offset)
            .map {
                // Each list the client emits is rebuilt in the same order.
                it.map {
                    episodeProgressHolder.updateEpisodeProgress(it)
                }
            }


    suspend fun getSeasonEpisodes(seasonId: String, offset: Int): Flow<List<Entity.Vod.Episode>> =
        apolloClient.getSeasonEpisodes(seasonId, 100, offset)
            .map {
                it.map { episodeProgressHolder.updateEpisodeProgress(it) }
            }
}
