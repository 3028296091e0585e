/*
 * Stores and reads the three DeviceInfo fields in SharedPreferences under fixed keys; saveDevice
 * writes what getDevice reads back.
 */
package dk.tv2.player.ovp.device

import android.content.SharedPreferences

class LocalDeviceRepository(private val sharedPreferences: SharedPreferences) {
    public fun getDevice(): DeviceInfo? {
        // A missing uid means nothing was saved, so null is returned. A missing type or name falls
        // back to an empty string.
        val deviceUid = sharedPreferences.getString(KEY_DEVICE_UID, null) ?: return null
        val deviceType = sharedPreferences.getString(KEY_DEVICE_TYPE, "") ?: ""
        val deviceName = sharedPreferences.getString(KEY_DEVICE_NAME, "") ?: ""
        return DeviceInfo(deviceUid, deviceType, deviceName)
    }

    public fun saveDevice(deviceInfo: DeviceInfo) {
        // Each field is written in its own edit with apply, which updates memory at once and
        // writes to disk in the background.
        sharedPreferences.edit().putString(KEY_DEVICE_UID, deviceInfo.deviceUid).apply()
        sharedPreferences.edit().putString(KEY_DEVICE_TYPE, deviceInfo.deviceType).apply()
        sharedPreferences.edit().putString(KEY_DEVICE_NAME, deviceInfo.deviceName).apply()
    }

    companion object {
        private const val KEY_DEVICE_UID = "key.device_uid"
        private const val KEY_DEVICE_TYPE = "key.device_type"
        private const val KEY_DEVICE_NAME = "key.device_name"
    }
}
