/*
 * Declares access to a persistent device ID and a device name.
 */
package dk.tv2.player.core.utils.device

interface DeviceIdProvider {
    fun getDeviceId(): String
    fun getDeviceName(): String
}
