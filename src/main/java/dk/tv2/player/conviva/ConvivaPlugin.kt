/*
 * Sets up Conviva reporting. It initialises the SDK with the customer key and builds video
 * analytics and ad analytics on top of it. It then starts region loading and background
 * observation, and returns a video tracker followed by an ad tracker, each given the same helper
 * instances.
 */
package dk.tv2.player.conviva

import android.content.Context
import com.conviva.sdk.ConvivaAnalytics
import dk.tv2.player.core.Tv2Player
import dk.tv2.player.core.plugin.Plugin
import dk.tv2.player.core.token.IUserCredentialsProvider
import dk.tv2.player.core.utils.device.DeviceHeadersProvider
import dk.tv2.player.core.utils.device.DeviceIdPersistentStorage
import dk.tv2.player.core.utils.device.DevicePerformanceProvider
import dk.tv2.player.core.utils.network.NetworkData

/**
 * Reports playback quality to Conviva: one tracker for the content and one for its ads, sharing
 * the content metadata, the viewer id and the region.
 */
class ConvivaPlugin(
    private val customerKey: String = "",
) : Plugin {

    override fun createComponents(
        context: Context,
        userCredentialsProvider: IUserCredentialsProvider,
        deviceIdStorage: DeviceIdPersistentStorage
    ): List<*> {
        // Only the application context reaches the SDK and helpers, so none of them keeps the
        // passed context, which may be an Activity.
        val appContext = context.applicationContext
        // Must run before the two build calls below.
        ConvivaAnalytics.init(appContext, customerKey)
        val videoAnalytics = ConvivaAnalytics.buildVideoAnalytics(appContext)
        // Built with the video analytics, tying ad reporting to the content session.
        val adAnalytics = ConvivaAnalytics.buildAdAnalytics(appContext, videoAnalytics)

        val metaDataHolder = MetaDataHolder(
            networkData = NetworkData(appContext),
            platform = Tv2Player.NAME,
            deviceHeaders = DeviceHeadersProvider(Tv2Player.playerConfig.platform),
            devicePerformanceProvider = DevicePerformanceProvider(),
        )
        val idManager = ConvivaIdManager(userCredentialsProvider)
        // load() is called once, at creation, before the trackers are built.
        val regionProvider = RegionProvider(userCredentialsProvider).apply { load() }
        // Only the ad tracker receives this observer.
        val backgroundObserver = ConvivaBackgroundObserver().apply { observe() }

        return listOf(
            ConvivaVideoTracker(videoAnalytics, metaDataHolder, idManager, regionProvider),
            ConvivaAdTracker(adAnalytics, metaDataHolder, idManager, regionProvider, backgroundObserver),
        )
    }
}
