/*
 * Supplies the running device's model and manufacturer from android.os.Build; it is the default
 * source for device-based DRM matching.
 */
package dk.tv2.player.core.player.presto.drm.widevine

import android.os.Build

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class DeviceModelBuildProvider : DeviceModelProvider {
    override fun model(): String {
        return Build.MODEL
    }

    override fun manufacturer(): String {
        return Build.MANUFACTURER
    }
}
