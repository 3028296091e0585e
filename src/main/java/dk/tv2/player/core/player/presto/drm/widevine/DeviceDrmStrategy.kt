/*
 * Forces the DRM builder onto Widevine L3 when the running device matches an entry in a fixed list
 * of model and manufacturer pairs. The init block fills the list once at construction. applyTo
 * then compares each entry with the values from the device model provider.
 */
package dk.tv2.player.core.player.presto.drm.widevine

import androidx.compose.runtime.internal.StabilityInferred

import com.branovex.android.drm.DrmTodayConfiguration

import java.util.Locale

@StabilityInferred(parameters = 0)
class DeviceDrmStrategy(
    private val widevineL3Devices: MutableList<DeviceModelIdentity> = mutableListOf(),
    private val deviceModelProvider: DeviceModelProvider = DeviceModelBuildProvider()
) : DrmStrategy {

    /**
     * Appends the built-in entries to any list passed in, so entries supplied by the caller are
     * kept alongside them.
     */
    init {
        createWidevineL3Devices()
    }

    override fun applyTo(builder: DrmTodayConfiguration.Builder) {
        // forceWidevineL3(true) runs once for each matching entry. If no entry matches, the
        // builder is left untouched.
        widevineL3Devices.forEach { device ->
            if (isThisDevice(device)) builder.forceWidevineL3(true)
        }
    }

    private fun isThisDevice(device: DeviceModelIdentity): Boolean {
        // The model must match exactly, including case. The manufacturer is compared after
        // root-locale uppercasing, so "abc" equals "ABC".
        return deviceModelProvider.model() == device.model &&
                deviceModelProvider.manufacturer().uppercase(Locale.ROOT) ==
                device.manufacturer.uppercase(Locale.ROOT)
    }

    private fun createWidevineL3Devices() {
        widevineL3Devices.add(LENOVO_TB_X306F)
        widevineL3Devices.add(LENOVO_TB_X606F)
        widevineL3Devices.add(SAMSUNG_SM_A415F)
    }

    companion object {
        val LENOVO_TB_X306F = DeviceModelIdentity(model = "Lenovo TB-X306F", manufacturer = "LENOVO")
        val LENOVO_TB_X606F = DeviceModelIdentity(model = "Lenovo TB-X606F", manufacturer = "LENOVO")
        val SAMSUNG_SM_A415F = DeviceModelIdentity(model = "SM-A415F", manufacturer = "samsung")
    }
}
