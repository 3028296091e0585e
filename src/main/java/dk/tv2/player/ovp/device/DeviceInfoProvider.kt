/*
 * Resolves one DeviceInfo per provider instance by checking an in-memory field first, then
 * LocalDeviceRepository, and only then building a new one from DeviceIdProvider and Build. A newly
 * built value is saved and cached, so later calls and later instances reuse it.
 */
package dk.tv2.player.ovp.device

import android.os.Build
import dk.tv2.player.core.utils.device.DeviceIdProvider

class DeviceInfoProvider(
    private val deviceIdProvider: DeviceIdProvider,
    private val deviceRepo: LocalDeviceRepository
): DeviceInfoRepository {
    private var deviceInfo: DeviceInfo? = null

    override fun getDeviceInfo(): DeviceInfo {
        // The cache is never cleared, so this instance does not see later changes in storage.
        deviceInfo?.let { return it }

        val device = deviceRepo.getDevice()
        if (device != null) {
            deviceInfo = device
            return device
        }

        // No stored device yet: build one from the system and persist it
        val newDevice = DeviceInfo(
            deviceUid = deviceIdProvider.getDeviceId(),
            deviceType = "Android ${Build.VERSION.RELEASE}",
            deviceName = Build.MODEL ?: ""
        )
        // Saving means a later provider finds this device at the repository lookup instead of
        // building another.
        deviceRepo.saveDevice(newDevice)
        deviceInfo = newDevice

        return newDevice
    }
}
