/*
 * Returns the stored device ID, or on first use creates a random UUID, saves it and returns it;
 * the device name is Build.MODEL.
 */
package dk.tv2.player.core.utils.device

import android.os.Build
import java.util.UUID

class AndroidIdProvider(private val deviceIdPersistentStorage: DeviceIdPersistentStorage) : DeviceIdProvider {

    override fun getDeviceId(): String = deviceIdPersistentStorage.getSavedDeviceId() ?: run {
        UUID.randomUUID().toString().also(deviceIdPersistentStorage::saveDeviceId)
    }

    override fun getDeviceName() = Build.MODEL
}
