/*
 * Builds the Adobe heartbeat analytics components for the player's plugin system. createComponents
 * wraps the shared network Apollo client and builds the detailed-tracking use case. It then
 * creates one OvpAdobeHeartbeat, which it returns directly and also passes to the live segment
 * tracker and its ad tracker, so all three report through the same heartbeat instance. The
 * returned list holds exactly two Analytics entries, with the heartbeat first.
 */
package dk.tv2.player.adobe.heartbeat

import android.content.Context
import dk.tv2.play.adobe.AdobeService
import dk.tv2.player.adobe.heartbeat.detailtrack.AdobeDetailedTrackingUseCase
import dk.tv2.player.adobe.heartbeat.detailtrack.LiveSegmentAdTracker
import dk.tv2.player.adobe.heartbeat.detailtrack.LiveSegmentTracker
import dk.tv2.player.core.analytics.Analytics
import dk.tv2.player.core.apollo.ApolloClientWrapper
import dk.tv2.player.core.plugin.Plugin
import dk.tv2.player.core.token.IUserCredentialsProvider
import dk.tv2.player.core.utils.device.DeviceIdPersistentStorage
import dk.tv2.player.core.utils.network.NetworkComponents

class HeartbeatsPlugin(
    private val adobeService: AdobeService,
) : Plugin {
    override fun createComponents(
        context: Context,
        userCredentialsProvider: IUserCredentialsProvider,
        deviceIdStorage: DeviceIdPersistentStorage,
    ): List<*> {
        val apolloClient = ApolloClientWrapper(NetworkComponents.apolloClient)
        val adobeDetailedTrackingUseCase =
            AdobeDetailedTrackingUseCase(
                apolloClient = apolloClient,
            )
        val ovpAdobeHeartbeat = createOvpAdobeHeartbeats()
        // Typing the list as Analytics requires both the heartbeat and LiveSegmentTracker to
        // implement it, although callers receive it as List<*>.
        return listOf<Analytics>(
            ovpAdobeHeartbeat,
            createDetailedAdobeTracking(
                adobeDetailedTrackingUseCase = adobeDetailedTrackingUseCase,
                ovpAdobeHeartbeat = ovpAdobeHeartbeat,
            ),
        )
    }

    private fun createOvpAdobeHeartbeats(): OvpAdobeHeartbeat {
        val playbackInfoProvider = PlaybackInfoProvider()
        return OvpAdobeHeartbeat(
            playbackInfoProvider = playbackInfoProvider,
            adobeService = adobeService,
        )
    }

    private fun createDetailedAdobeTracking(
        adobeDetailedTrackingUseCase: AdobeDetailedTrackingUseCase,
        ovpAdobeHeartbeat: OvpAdobeHeartbeat,
    ): LiveSegmentTracker {
        // The ad tracker gets the same heartbeat instance as the segment tracker rather than a new
        // one, so both report to a single heartbeat.
        val liveSegmentAdTracker =
            LiveSegmentAdTracker(
                ovpAdobeHeartbeatProxy = ovpAdobeHeartbeat,
            )
        return LiveSegmentTracker(
            useCase = adobeDetailedTrackingUseCase,
            ovpAdobeHeartbeat = ovpAdobeHeartbeat,
            liveSegmentAdTracker = liveSegmentAdTracker,
        )
    }
}
