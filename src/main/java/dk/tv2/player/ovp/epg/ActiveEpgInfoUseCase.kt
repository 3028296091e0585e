/*
 * Fetches a broadcast's EPG entries through the client wrapper and reduces them to the one running
 * at the current time, or to an empty EPG when none matches.
 */
package dk.tv2.player.ovp.epg

import dk.tv2.player.core.apollo.ApolloClientWrapper
import dk.tv2.player.core.apollo.data.Epg
import dk.tv2.player.core.utils.time.TimeProvider
import io.reactivex.rxjava3.core.Single

class ActiveEpgInfoUseCase(
    private val apolloClient: ApolloClientWrapper,
    private val timeProvider: TimeProvider,
) {
    fun getEpgInfo(broadcastGuid: String): Single<Epg> =
        apolloClient.getBroadcastEpgs(broadcastGuid)
            .map { epgs -> getActiveEpg(epgs) }

    private fun getActiveEpg(epgs: List<Epg>): Epg {
        val timeSeconds = timeProvider.getTimeSeconds()
        // Both bounds are strict, so an entry starting or stopping exactly this second is skipped;
        // overlapping entries resolve to the first in list order, and an empty list yields
        // Epg.EMPTY.
        return epgs
            .firstOrNull { it.start < timeSeconds && it.stop > timeSeconds }
            ?: Epg.EMPTY
    }
}
