/*
 * Asks the Apollo client wrapper for broadcast data on one calendar day, turning year, month and
 * day into the client's date string through the injected DateFormatter. It also passes through the
 * plain list of broadcast guids.
 */
package dk.tv2.tv2play.apollo.usecase.epg

import dk.tv2.play.client.ApolloClientWrapper
import dk.tv2.play.data.entity.Entity
import dk.tv2.tv2play.utils.time.DateFormatter
import io.reactivex.rxjava3.core.Single

class AllBroadcastsEpgByDateUseCase constructor(
    private val apolloClient : ApolloClientWrapper,
    private val dateFormatter: DateFormatter = DateFormatter
) {

    fun getBroadcasts(
        year: Int,
        month: Int,
        day: Int
    ): Single<List<Entity.Broadcast>> {
        val date = dateFormatter.format(year, month, day)
        return apolloClient.getBroadcasts(date)
    }

    fun getBroadcastsGuids(): Single<List<String>> {

        return apolloClient.getBroadcastGuids()
    }

    /**
     * Unlike GetBroadcastUseCase, this request keeps no cache, so every call goes to the client.
     */
    fun getBroadcastWithEpgs(
        guid: String,
        year: Int,
        month: Int,
        day: Int
    ): Single<Entity.Broadcast> {
        val date = dateFormatter.format(year, month, day)
        return apolloClient.getBroadcast(guid, date)
    }
}
