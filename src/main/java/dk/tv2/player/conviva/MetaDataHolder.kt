/*
 * Collects the key-value metadata sent with a Conviva session into one mutable map. updateMeta
 * seeds the content fields, and the other update calls overwrite single keys as details about the
 * stream, duration, user or ad arrive. Ad fields pile up on top of content fields. get merges the
 * builder's custom parameters into that same map and returns it. clearAdSession drops everything
 * except the viewer id and the first-ad keys, while clear empties the map entirely.
 */
package dk.tv2.player.conviva

import dk.tv2.player.core.PlayerConfig
import dk.tv2.player.core.Tv2Player
import dk.tv2.player.core.meta.Meta
import dk.tv2.player.core.player.presto.drm.DrmSecurityInfo
import dk.tv2.player.core.player.presto.drm.WidevineSecurityInfoProvider
import dk.tv2.player.core.stream.Stream
import dk.tv2.player.core.stream.ad.AdInfo
import dk.tv2.player.core.utils.device.DeviceHeaders
import dk.tv2.player.core.utils.device.DevicePerformanceProvider
import dk.tv2.player.core.utils.network.NetworkData
import java.util.concurrent.TimeUnit

class MetaDataHolder(
        private val networkData: NetworkData,
        private val platform: String,
        private val deviceHeaders: DeviceHeaders,
        private val devicePerformanceProvider: DevicePerformanceProvider,
        private val customMapBuilder: CustomParametersBuilder = CustomParametersBuilder(),
        private val drmSecurityProvider: DrmSecurityInfo = WidevineSecurityInfoProvider()
) {

    /**
     * Kept outside the map so the viewer id survives clear() and is written back by the next
     * updateMeta. It stays USER_UNKNOWN until updateUserId is called.
     */
    private var viewerId: String = USER_UNKNOWN
    private val data = HashMap<String, Any?>()
    private val playerConfig: PlayerConfig = Tv2Player.playerConfig

    fun updateMeta(info: Meta) {
        data["Conviva.viewerId"] = viewerId
        data["Conviva.assetName"] = info.convivaTracking.trackingString
        data["Conviva.defaultResource"] = DEFAULT_RESOURCE_VALUE
        // Start-over streams count as live here, but getContentType looks only at isLive. A
        // start-over item can therefore report isLive true with contentType VOD.
        data["Conviva.isLive"] = info.isLive || info.isStartOver
        data["Conviva.playerName"] = platform
        data["Conviva.streamUrl"] = info.url
        // Stays -1 until updateDuration or updateAdInfo supplies a real length.
        data["Conviva.duration"] = DEFAULT_DURATION_VALUE
        data["Conviva.framework"] = playerConfig.platform.id
        data["Conviva.frameworkVersion"] = playerConfig.appVersion
        data[TAG_CONTENT_TYPE] = info.getContentType().name
        data[TAG_CATEGORY_TYPE] = info.category

        // Each new item resets the region to empty and pre-roll to false. updateRegion,
        // updateAdInfo or setHasPreRoll supply the real values later. Resumed is true for any
        // positive last known position.
        customMapBuilder
                .setContentId(info.id)
                .setResumed(info.lastKnownPosition > 0)
                .setRegion(REGION_UNKNOWN)
                .setHasPreRoll(false)
                .setDeviceBlacklistString(deviceHeaders.getBlacklistString())
                .setDeviceMediaPerformanceClass(devicePerformanceProvider.getDevicePerformanceClass())
                .setVideoCoding(info.mediaCapabilities.codec)
                .setDynamicRange(info.mediaCapabilities.dynamicRange)
    }

    fun updateUserId(userId: String) {
        viewerId = userId
        data["Conviva.viewerId"] = userId
    }

    fun updateRegion(region: String) {
        customMapBuilder.setRegion(region)
    }

    fun updateDuration(duration: Long) {
        // Milliseconds are truncated to whole seconds, for example 90500 becomes 90.
        data["Conviva.duration"] = TimeUnit.MILLISECONDS.toSeconds(duration).toInt()
    }

    fun updateStream(video: Stream) {
        data["Conviva.streamUrl"] = video.url
    }

    fun updateAdStream(video: Stream) {
        data["Conviva.streamUrl"] = video.url
    }

    fun updateAdInfo(adInfo: AdInfo) {
        data[TAG_AD_ID] = adInfo.id
        data["Conviva.assetName"] = adInfo.title
        data["Conviva.duration"] = TimeUnit.MILLISECONDS.toSeconds(adInfo.duration).toInt()
        data[TAG_AD_CREATIVE_ID] = adInfo.creativeId
        data[TAG_AD_MEDIA_FILE_API_FRAMEWORK] = adInfo.mediaFileApiFramework
        data[TAG_AD_POSITION] = adInfo.position
        data[TAG_AD_STITCHER] = adInfo.stitcher
        data[TAG_AD_SYSTEM] = adInfo.system
        data[TAG_AD_TECHNOLOGY] = adInfo.technology.value
        data[TAG_AD_IS_SLATE] = adInfo.isSlate

        // Only the first ad seen in the session is recorded here
        if (!data.containsKey(TAG_FIRST_AD_ID)) {
            // clearAdSession keeps these three keys, so later ads in the same session leave them
            // unchanged. Only clear() lets the next ad set them again.
            data[TAG_FIRST_AD_ID] = adInfo.id
            data[TAG_FIRST_AD_SYSTEM] = adInfo.system
            data[TAG_FIRST_CREATIVE_ID] = adInfo.creativeId
        }

        customMapBuilder
                .setHasPreRoll(adInfo.isPreroll)
                .setAdAdvertiser(adInfo.advertiser)
                .setAdManagerName(adInfo.adManagerName)
                .setAdManagerVersion(adInfo.adManagerVersion)
    }

    fun setHasPreRoll(hasPreRoll: Boolean) {
        customMapBuilder.setHasPreRoll(hasPreRoll)
    }

    /**
     * Runs on every get(), so carrier, connection type and DRM level are read fresh each time. A
     * network change therefore shows up in the next snapshot. The values are written into the
     * shared builder, which also holds region, pre-roll and ad fields.
     */
    private fun buildCustomParams() =
            customMapBuilder
                    .setCarrier(networkData.carrier)
                    .setAppVersion(playerConfig.appVersion)
                    .setDrmSecurityLevelInfo(drmSecurityProvider.securityLevelName)
                    .setPlayerVersion(Tv2Player.VERSION)
                    .setConnectionType(networkData.networkType)
                    .get()

    /**
     * Returns the backing map itself, so later updates also change what a caller already holds.
     * Builder parameters overwrite any data keys with the same name.
     */
    fun get(): Map<String, Any?> {
        data.putAll(buildCustomParams())
        return data
    }

    /**
     * True only while the current ad's position equals AdInfo.PRE_ROLL. It becomes false after
     * clearAdSession or clear.
     */
    fun isPrerollAd() = data.containsKey(TAG_AD_POSITION) && data[TAG_AD_POSITION] == AdInfo.PRE_ROLL

    /**
     * A missing key and a stored null id are both treated as "not an ad".
     */
    fun isAd() = data.containsKey(TAG_AD_ID) && data[TAG_AD_ID] != null

    fun clear() = data.clear()

    /**
     * filter builds a separate map of the kept entries before data is cleared, which is why clear
     * and putAll can run on that copy.
     */
    fun clearAdSession() {
        data
                .filter { it.key in TAG_FIRST_IDS || it.key == "Conviva.viewerId" }
                .let {
                    data.clear()
                    data.putAll(it)
                }
    }

    companion object {
        private const val DEFAULT_RESOURCE_VALUE = "OTHER"
        private const val USER_UNKNOWN = "UNKNOWN"
        private const val REGION_UNKNOWN = ""
        private const val DEFAULT_DURATION_VALUE = -1

        private const val TAG_CONTENT_TYPE = "c3.cm.contentType"
        private const val TAG_CATEGORY_TYPE = "c3.cm.categoryType"
        private const val TAG_AD_CREATIVE_ID = "c3.ad.creativeId"
        private const val TAG_AD_ID = "c3.ad.id"
        private const val TAG_AD_MEDIA_FILE_API_FRAMEWORK = "c3.ad.mediaFileApiFramework"
        private const val TAG_AD_POSITION = "c3.ad.position"
        private const val TAG_AD_STITCHER = "c3.ad.adStitcher"
        private const val TAG_AD_SYSTEM = "c3.ad.system"
        private const val TAG_AD_TECHNOLOGY = "c3.ad.technology"
        private const val TAG_AD_IS_SLATE = "c3.ad.isSlate"

        private const val TAG_FIRST_AD_ID = "c3.ad.firstAdId"
        private const val TAG_FIRST_AD_SYSTEM = "c3.ad.firstAdSystem"
        private const val TAG_FIRST_CREATIVE_ID = "c3.ad.firstCreativeId"

        private val TAG_FIRST_IDS = listOf(TAG_FIRST_AD_ID, TAG_FIRST_AD_SYSTEM, TAG_FIRST_CREATIVE_ID)

        fun Meta.getContentType(): ContentType = if (isLive) ContentType.Live else ContentType.VOD

        /**
         * The constructor parameter is not stored. Callers use the enum's built-in name, which
         * matches these strings.
         */
        enum class ContentType(name: String) {
            Live("Live"),
            VOD("VOD")
        }
    }
}
