/*
 * Fetches a page of episodes, for a whole series by guid or for one season, starting at the given
 * offset, and passes each episode through the progress holder so the emitted list carries stored
 * watch progress.
 */
package dk.tv2.tv2play.apollo.usecase.episode

import dk.tv2.play.client.ApolloClientWrapper
import dk.tv2.play.data.entity.Entity
import dk.tv2.tv2play.utils.progress.EpisodeProgressHolder
import io.reactivex.rxjava3.core.Single

class EpisodesUseCase(
    private val apolloClient: ApolloClientWrapper,
    private val episodeProgressHolder: EpisodeProgressHolder
) {

    /**
     * Keeps the server's episode order, and an empty page yields an empty list.
     */
    fun getSeriesEpisodes(guid: String, offset: Int): Single<List<Entity.Vod.Episode>> {
        return apolloClient.getSeriesEpisodes(guid, offset = offset)
            .map { episodes -> episodes.map { episodeProgressHolder.updateEpisodeProgress(it) } }
    }

    fun getSeasonEpisodes(seasonId: String, offset: Int): Single<List<Entity.Vod.Episode>> {
        return apolloClient.getSeasonEpisodes(seasonId, offset = offset)
            .map { episodes -> episodes.map { episodeProgressHolder.updateEpisodeProgress(it) } }
    }
}
