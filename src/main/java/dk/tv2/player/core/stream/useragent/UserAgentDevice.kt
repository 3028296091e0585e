/*
 * Maps an Android context to a user-agent device name. TV is checked before tablet, so a context
 * matching both counts as TV, and Mobile is the fallback.
 */
package dk.tv2.player.core.stream.useragent

import android.content.Context
import dk.tv2.player.core.utils.extension.isTablet
import dk.tv2.player.core.utils.extension.isTv

enum class UserAgentDevice(val deviceName: String) {
    Mobile("AndroidMobile"),
    Tablet("AndroidTablet"),
    TV("AndroidTV");

    companion object {
        fun Context.toUserAgentDevice(): UserAgentDevice {
            return if (isTv())
                TV
            else if (isTablet())
                Tablet
            else
                Mobile
        }
    }
}
