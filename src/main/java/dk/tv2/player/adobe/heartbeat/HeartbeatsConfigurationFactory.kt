/*
 * Configures the Adobe Media SDK through MobileCore with collection, channel, player and debug
 * settings, then creates a MediaTracker for the same channel. Both channel values are the content
 * provider title, uppercased.
 */
package dk.tv2.player.adobe.heartbeat

import com.adobe.marketing.mobile.Media
import com.adobe.marketing.mobile.MediaTracker
import com.adobe.marketing.mobile.MobileCore
import dk.tv2.player.core.Tv2Player
import dk.tv2.player.core.meta.Meta

class HeartbeatsConfigurationFactory {

    /**
     * Each call runs MobileCore.start and updateConfiguration again before it creates a new
     * tracker.
     */
    fun create(meta: Meta): MediaTracker {
        MobileCore.start {}
        MobileCore.updateConfiguration(
            mapOf(
                "media.collectionServer" to "heartbeats.example",
                "media.channel" to meta.contentProviderTitle.uppercase(),
                "media.playerName" to Tv2Player.NAME,
                "media.appVersion" to "1.4.90-hotfix",
                "media.ovp" to "TV2 PLAY Stream",
                "media.debugLogging" to Tv2Player.playerConfig.isDebug
            )
        )
        return Media.createTracker(mapOf("config.channel" to meta.contentProviderTitle.uppercase()))
    }
}
