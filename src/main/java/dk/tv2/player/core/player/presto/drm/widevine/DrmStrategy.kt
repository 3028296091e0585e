package dk.tv2.player.core.player.presto.drm.widevine

import com.branovex.android.drm.DrmTodayConfiguration

/**
 * A strategy for applying DRM configuration on a DrmTodayConfiguration builder.
 */
interface DrmStrategy {
    /**
     * Changes the builder in place and returns nothing.
     */
    fun applyTo(builder: DrmTodayConfiguration.Builder)
}
