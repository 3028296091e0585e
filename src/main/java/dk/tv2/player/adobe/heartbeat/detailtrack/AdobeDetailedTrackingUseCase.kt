/*
 * Looks up the detailed Adobe tracking entries for a guid by passing it to the Apollo client
 * wrapper and returning its Single unchanged.
 */
package dk.tv2.player.adobe.heartbeat.detailtrack

import dk.tv2.player.core.apollo.ApolloClientWrapper
import dk.tv2.player.core.apollo.data.DetailedAdobeTracking
import io.reactivex.rxjava3.core.Single

class AdobeDetailedTrackingUseCase(
    private val apolloClient: ApolloClientWrapper
) {

    fun getTrackingData(guid: String): Single<List<DetailedAdobeTracking>> {
        return apolloClient.getDetailedAdobeTracking(guid)
    }


}
