/*
 * Abstracts saving and reading the device ID; a null read means no ID has been saved.
 */
package dk.tv2.player.core.utils.device

interface DeviceIdPersistentStorage {
    fun saveDeviceId(deviceId: String)
    fun getSavedDeviceId(): String?
}
