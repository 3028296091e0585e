/*
 * Holds a process-wide asset id that replaces the token's id while it is set; setting null
 * restores the token's own id.
 */
package dk.tv2.player.core.player.presto.drm

object DrmAssetIdOverrider {
    private var overriddenAssetId: String? = null

    fun overrideAssetId(assetId: String?) {
        overriddenAssetId = assetId
    }

    fun getOverriddenAssetId(correctId: String): String {
        return overriddenAssetId ?: correctId
    }
}
