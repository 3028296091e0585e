/*
 * Fetches the episode after the one with the given guid and turns a reply with no episode guid
 * into an error.
 */
package dk.tv2.tv2play.apollo.usecase.episode

import dk.tv2.play.client.ApolloClientWrapper
import dk.tv2.play.data.entity.Entity
import io.reactivex.rxjava3.core.Single
import java.util.NoSuchElementException

class NextEpisodeUseCase(
    private val apolloClient: ApolloClientWrapper
) {
    fun getNextEpisode(guid: String): Single<Entity.Vod.Episode> {
        return apolloClient.getNextEpisode(guid)
            .flatMap { episode ->
                if (episode.common.guid.isEmpty()) {
                    Single.error(NoSuchElementException())
                } else {
                    Single.just(episode)
                }
            }
    }
}
