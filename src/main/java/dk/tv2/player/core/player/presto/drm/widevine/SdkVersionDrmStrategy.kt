package dk.tv2.player.core.player.presto.drm.widevine

import android.os.Build

import androidx.compose.runtime.internal.StabilityInferred

import com.branovex.android.drm.DrmTodayConfiguration

/**
 * DRM strategy to apply different DRM configuration based on the version of the SDK.
 */
@StabilityInferred(parameters = 1)
class SdkVersionDrmStrategy(
    private val deviceSdkVersion: Int = Build.VERSION.SDK_INT
) : DrmStrategy {

    override fun applyTo(builder: DrmTodayConfiguration.Builder) {
        // Inclusive bound: API 25 (N_MR1) and below force L3, while API 26 and above leave the
        // builder untouched.
        if (deviceSdkVersion <= MIN_REQUIRED_SDK_VERSION) builder.forceWidevineL3(true)
    }

    companion object {
        // Devices using Android 7.1 or below are forced to Widevine L3.
        private const val MIN_REQUIRED_SDK_VERSION = Build.VERSION_CODES.N_MR1
    }
}
