/*
 * Keeps the device ID in SharedPreferences under the key device_id.
 */
package dk.tv2.player.core.utils.device

import android.content.SharedPreferences

class DeviceIdPrefsStorage(private val sharedPreferences: SharedPreferences) :
    DeviceIdPersistentStorage {

    override fun saveDeviceId(deviceId: String) {
        // apply() commits asynchronously, but later reads in this process see the new value at
        // once.
        sharedPreferences.edit().putString(KEY_DEVICE_ID, deviceId).apply()
    }

    override fun getSavedDeviceId(): String? {
        return sharedPreferences.getString(KEY_DEVICE_ID, null)
    }

    companion object {
        const val KEY_DEVICE_ID = "device_id"
    }
}
