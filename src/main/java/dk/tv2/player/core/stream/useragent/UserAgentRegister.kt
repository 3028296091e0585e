/*
 * Registers the device type for the user agent: registerDevice classifies the context and passes
 * its device name to the proxy's prefix call under the DeviceType key.
 */
package dk.tv2.player.core.stream.useragent

import android.content.Context
import dk.tv2.player.core.stream.useragent.UserAgentDevice.Companion.toUserAgentDevice

class UserAgentRegister(
    private val context: Context,
    private val userAgentProxy: UserAgentProxy = UserAgentProxy()
) {

    fun registerDevice() {
        val device = context.toUserAgentDevice()
        userAgentProxy.prefix(DEVICE_TYPE_KEY, device.deviceName)
    }

    companion object {
        const val DEVICE_TYPE_KEY = "DeviceType"

        fun create(context: Context) = UserAgentRegister(context)
    }
}
