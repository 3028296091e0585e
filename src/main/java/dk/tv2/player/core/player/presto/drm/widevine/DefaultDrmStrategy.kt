/*
 * A DRM strategy that leaves the configuration builder unchanged; it is the first entry in the
 * default strategy list.
 */
package dk.tv2.player.core.player.presto.drm.widevine

import androidx.compose.runtime.internal.StabilityInferred

import com.branovex.android.drm.DrmTodayConfiguration

@StabilityInferred(parameters = 1)
class DefaultDrmStrategy : DrmStrategy {

    override fun applyTo(builder: DrmTodayConfiguration.Builder) {
        // Default no-op
    }
}
