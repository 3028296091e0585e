/*
 * Runs a list of DRM strategies, in list order, over one configuration builder. By default the
 * list holds the no-op, device-list and SDK-version strategies.
 */
package dk.tv2.player.core.player.presto.drm.widevine

import androidx.compose.runtime.internal.StabilityInferred

import com.branovex.android.drm.DrmTodayConfiguration

@StabilityInferred(parameters = 0)
class DrmStrategies(
    private val drmStrategies: List<DrmStrategy> = DEFAULT_DRM_STRATEGIES
) {

    fun applyStrategiesTo(builder: DrmTodayConfiguration.Builder) {
        drmStrategies.forEach { strategy ->
            strategy.applyTo(builder)
        }
    }

    companion object {
        /**
         * Built once in the companion, so every instance that uses the default list shares these
         * same strategy objects.
         */
        val DEFAULT_DRM_STRATEGIES: List<DrmStrategy> = listOf(
            DefaultDrmStrategy(),
            DeviceDrmStrategy(),
            SdkVersionDrmStrategy()
        )
    }
}
