/*
 * Tells callers whether to use legacy category icons, read from the shared feature flag provider
 * under one fixed flag name.
 */
package dk.tv2.tv2play.featureflag

import dk.tv2.play.featureflag.FeatureFlagProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VignettesFeatureFlagProvider @Inject constructor() {

    fun useLegacyCategoryIcons(): Boolean {
        return FeatureFlagProvider.isFeatureEnabled(LEGACY_ICONS_FLAG)
    }

    companion object {
        private const val LEGACY_ICONS_FLAG = "useLegacyCategoryIcons"
    }
}
