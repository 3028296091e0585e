package dk.tv2.tv2play.apollo.usecase.epg

import dk.tv2.play.client.ApolloClientWrapper
import dk.tv2.play.data.entity.Entity
import dk.tv2.tv2play.utils.time.DateFormatter
import io.reactivex.rxjava3.core.Single

class GetBroadcastUseCase constructor(
    private val apolloClient: ApolloClientWrapper,
    private val dateFormatter: DateFormatter = DateFormatter
) {
    /**
     * Keyed by guid alone, so a cached broadcast is returned for any requested date.
     */
    private val cache = mutableMapOf<String, Entity.Broadcast>()

    fun getBroadcast(guid: String, year: Int, month: Int, day: Int): Single<Entity.Broadcast> {
        return if (cache.containsKey(guid)) {
            Single.fromCallable { cache[guid]!! }
        } else {
            val date = dateFormatter.format(year, month, day)
            // Only results with epgs are cached, so empty answers are fetched again next time.
            apolloClient.getBroadcast(guid, date).doOnSuccess { item ->
                if (item.epgs.isNotEmpty()) cache[guid] = item
            }
        }
    }
}
