/*
 * Serves a series' seasons from an in-memory map keyed by guid, and fetches through the Apollo
 * client only when the guid is not yet cached.
 */
package dk.tv2.tv2play.apollo.usecase.seasons

import dk.tv2.play.client.ApolloClientWrapper
import dk.tv2.play.data.entity.Season

import io.reactivex.rxjava3.core.Single

class SeasonsUseCase(
        private val apolloClient: ApolloClientWrapper
) {
    private val cache = mutableMapOf<String, List<Season>>()

    fun getSeriesSeasons(guid: String): Single<List<Season>> {
        return when (cache.containsKey(guid)) {
            true -> Single.fromCallable { cache[guid]!! }
            else -> apolloClient.getSeriesSeasons(guid)
                    .doOnSuccess { cache[guid] = it }
        }
    }
}
