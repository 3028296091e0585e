/*
 * Singleton deciding whether category icons use the legacy set, based on one FeatureFlagProvider
 * flag.
 */
package dk.tv2.tv2play.apollo.usecase.featureflag

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VignettesFeatureFlagProvider @Inject constructor(
    private val provider: FeatureFlagProvider,
) {
    companion object {
        private const val LEGACY_ICONS_FLAG = "useLegacyCategoryIcons"
    }

    fun useLegacyCategoryIcons(): Boolean {
        // A flag missing from the provider counts as false, so legacy icons are used only when the
        // flag is present and enabled.
        return if (provider.containsFeatureFlag(LEGACY_ICONS_FLAG)) {
            provider.isFeatureEnabled(LEGACY_ICONS_FLAG)
        } else {
            false
        }
    }
}
