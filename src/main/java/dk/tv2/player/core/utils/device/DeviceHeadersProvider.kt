/*
 * Builds client header entries from the injected Platform and from android.os.Build fields. Each
 * getter returns a new DeviceHeader whose name comes from a private constant. Only the platform
 * and audience values depend on the Platform. The others come from the build or a fixed version
 * string.
 */
package dk.tv2.player.core.utils.device

import android.os.Build
import dk.tv2.player.core.Platform

class DeviceHeadersProvider(private val appPlatform: Platform) : DeviceHeaders {

    override fun getPlatform() = DeviceHeader(
        header = CLIENT_PLATFORM,
        value = platformValue()
    )

    override fun getAudience() = DeviceHeader(
        header = CLIENT_PLATFORM_AUDIENCE,
        value = audienceValue()
    )

    /**
     * The version is a fixed literal and is not read from package info.
     */
    override fun getVersion() = DeviceHeader(
        header = CLIENT_PLATFORM_VERSION,
        value = "1.5.27"
    )

    override fun getDClass() = DeviceHeader(
        header = CLIENT_PLATFORM_CLASS,
        value = Build.MANUFACTURER
    )

    override fun getModel() = DeviceHeader(
        header = CLIENT_PLATFORM_MODEL,
        value = Build.MODEL
    )

    override fun getMarketing() = DeviceHeader(
        header = CLIENT_PLATFORM_MARKETING,
        value = Build.DEVICE
    )

    override fun getOsVersion() = DeviceHeader(
        header = CLIENT_PLATFORM_OS_VERSION,
        value = Build.VERSION.RELEASE
    )

    /**
     * Joins model, device and OS release with '#'. For example, model "Pixel 7", device "panther"
     * and release "14" give "Pixel 7#panther#14".
     */
    override fun getBlacklistString() =
        "${getModel().value}#${getMarketing().value}#${getOsVersion().value}"

    /**
     * Play and PlayTV share the audience PLAY. Because this is a when expression over the enum, a
     * new Platform value needs a branch here before the code compiles.
     */
    private fun audienceValue() = when (appPlatform) {
        Platform.Play -> "PLAY"
        Platform.PlayTV -> "PLAY"
        Platform.News -> "News"
        Platform.Sport -> "Sport"
        Platform.Weather -> "Weather"
        Platform.Guide -> "Guide"
    }

    /**
     * Only PlayTV maps to AndroidTV. Every other platform reports Android.
     */
    private fun platformValue() =
        if (appPlatform == Platform.PlayTV) PLATFORM_ANDROID_TV
        else PLATFORM_ANDROID

    companion object {
        private const val CLIENT_PLATFORM = "Client-Platform"
        private const val CLIENT_PLATFORM_AUDIENCE = "Client-Platform-Audience"
        private const val CLIENT_PLATFORM_VERSION = "Client-Platform-AppVersion"
        private const val CLIENT_PLATFORM_CLASS = "Client-Platform-Class"
        private const val CLIENT_PLATFORM_MODEL = "Client-Platform-Model-Number"
        private const val CLIENT_PLATFORM_MARKETING = "Client-Platform-Marketing-Name"
        private const val CLIENT_PLATFORM_OS_VERSION = "Client-Platform-OS-Version"
        private const val PLATFORM_ANDROID = "Android"
        private const val PLATFORM_ANDROID_TV = "AndroidTV"
    }
}
