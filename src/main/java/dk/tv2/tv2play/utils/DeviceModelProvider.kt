/*
 * Returns the device model name reported by Build.MODEL through an instance that can be injected.
 */
package dk.tv2.tv2play.utils

import android.os.Build

class DeviceModelProvider {

    fun getDeviceModel(): String = Build.MODEL
}
