/*
 * Reduces the client's broadcast list to one Epg: the first EPG of the first broadcast.
 */
package dk.tv2.tv2play.apollo.usecase.epg

import dk.tv2.play.client.ApolloClientWrapper
import dk.tv2.play.data.entity.Epg
import io.reactivex.rxjava3.core.Single

class CurrentlyPlayingEpgUseCase constructor(private val apolloClient: ApolloClientWrapper) {

    fun getCurrentlyPlayingEpgEntity(guid: String): Single<Epg> {
        return apolloClient.getBroadcastWithSingleEpg(guid)
            .map { listOfBroadcasts ->
                listOfBroadcasts.firstOrNull()?.let { broadcast ->
                    broadcast.epgs?.firstOrNull()?.let { epg ->
                        return@map epg
                    }
                }
                // Reached when the list is empty or the first broadcast's epgs are null or empty;
                // later broadcasts are never checked.
                return@map Epg.EMPTY
            }
    }
}
