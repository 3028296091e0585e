/*
 * Fetches a broadcast with its EPGs for one guid and day. Results that have EPGs are kept in an
 * in-memory map, so a later request for the same guid and date skips the client.
 */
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
     * Keyed by guid and date, so each requested date is cached separately.
     */
    private val cache = mutableMapOf<String, Entity.Broadcast>()

    fun getBroadcast(guid: String, year: Int, month: Int, day: Int): Single<Entity.Broadcast> {
        val date = dateFormatter.format(year, month, day)
        val key = "$guid|$date"
        return if (cache.containsKey(key)) {
            Single.fromCallable { cache[key]!! }
        } else {
            // A broadcast with no EPGs is not cached, so the same request goes back to the client
            // next time.
            apolloClient.getBroadcast(guid, date).doOnSuccess { item ->
                if (item.epgs.isNotEmpty()) cache[key] = item
            }
        }
    }
}
