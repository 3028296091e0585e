/*
 * Declares one getter per device header, plus getBlacklistString, which returns a plain string
 * rather than a header.
 */
package dk.tv2.player.core.utils.device

interface DeviceHeaders {

    fun getPlatform(): DeviceHeader
    fun getAudience(): DeviceHeader
    fun getVersion(): DeviceHeader
    fun getDClass(): DeviceHeader
    fun getModel(): DeviceHeader
    fun getMarketing(): DeviceHeader
    fun getOsVersion(): DeviceHeader
    fun getBlacklistString(): String
}
