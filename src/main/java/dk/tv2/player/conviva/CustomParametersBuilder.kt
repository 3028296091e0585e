/*
 * Collects custom Conviva tag values as string key/value pairs through chained setters, each of
 * which returns the builder itself via apply. Boolean and Int inputs are stored as their toString
 * text, so setResumed(true) stores "true" and setDeviceMediaPerformanceClass(3) stores "3".
 * Setting the same tag twice overwrites the earlier value. get hands out a HashMap copy, so
 * setters called later do not change maps that were already returned.
 */
package dk.tv2.player.conviva

/**
 * The map passed in is stored as-is, not copied, so any other holder of it sees every setter's
 * writes.
 */
class CustomParametersBuilder(
    private val data: MutableMap<String, String> = mutableMapOf(),
) {

    /**
     * Returns a fresh HashMap each time; changing the result does not affect the builder.
     */
    fun get(): Map<String, String> = HashMap(data)

    fun setAppVersion(version: String) = apply { data[TAG_APP_VERSION] = version }

    fun setCarrier(carrier: String) = apply { data[TAG_CARRIER] = carrier }

    fun setConnectionType(type: String) = apply { data[TAG_CONNECTION_TYPE] = type }

    fun setContentId(contentId: String) = apply { data[TAG_CONTENT_ID] = contentId }

    fun setPlayerVersion(version: String) = apply { data[TAG_PLAYER_VERSION] = version }

    fun setResumed(isResumed: Boolean) = apply { data[TAG_IS_RESUME] = isResumed.toString() }

    fun setHasPreRoll(hasPreRoll: Boolean) = apply { data[TAG_HAS_PRE_ROLL] = hasPreRoll.toString() }

    fun setRegion(region: String) = apply { data[TAG_REGION] = region }

    fun setVideoCoding(codec: String) = apply { data[TAG_VIDEO_CODEC] = codec }

    fun setDynamicRange(dynamicRange: String) = apply { data[TAG_DYNAMIC_RANGE] = dynamicRange }

    fun setDrmSecurityLevelInfo(info: String) = apply { data[TAG_DRM_SECURITY_INFO] = info }

    fun setAdManagerName(name: String) = apply { data[TAG_AD_MANAGER_NAME] = name }

    fun setAdManagerVersion(version: String) = apply { data[TAG_AD_MANAGER_VERSION] = version }

    fun setAdAdvertiser(advertiser: String) = apply { data[TAG_AD_ADVERTISER] = advertiser }

    fun setDeviceBlacklistString(blacklistId: String) = apply { data[TAG_DEVICE_HEADER_STRING] = blacklistId }

    fun setDeviceMediaPerformanceClass(mediaPerformanceClass: Int) =
        apply { data[TAG_DEVICE_MEDIA_PERFORMANCE_CLASS] = mediaPerformanceClass.toString() }

    /**
     * These strings are the keys in the map returned by get, so renaming one changes the tag name
     * in the reported data; note that TAG_HAS_PRE_ROLL writes the key "isPreroll".
     */
    companion object {
        private const val TAG_APP_VERSION = "appVersion"
        private const val TAG_CARRIER = "carrier"
        private const val TAG_CONNECTION_TYPE = "connectionType"
        private const val TAG_CONTENT_ID = "contentId"
        private const val TAG_PLAYER_VERSION = "playerVersion"
        private const val TAG_IS_RESUME = "isResume"
        private const val TAG_HAS_PRE_ROLL = "isPreroll"
        private const val TAG_REGION = "region"
        private const val TAG_VIDEO_CODEC = "videoCodec"
        private const val TAG_DYNAMIC_RANGE = "dynamicRange"
        private const val TAG_DRM_SECURITY_INFO = "drmSecurity"
        private const val TAG_AD_MANAGER_NAME = "c3.ad.adManagerName"
        private const val TAG_AD_MANAGER_VERSION = "c3.ad.adManagerVersion"
        private const val TAG_AD_ADVERTISER = "c3.ad.advertiser"
        private const val TAG_DEVICE_HEADER_STRING = "deviceBlacklistString"
        private const val TAG_DEVICE_MEDIA_PERFORMANCE_CLASS = "deviceMediaPerformanceClass"
    }
}
