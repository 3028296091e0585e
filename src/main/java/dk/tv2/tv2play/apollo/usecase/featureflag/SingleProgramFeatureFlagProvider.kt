/*
 * Singleton reporting whether single-program support is on, based on one FeatureFlagProvider flag.
 */
package dk.tv2.tv2play.apollo.usecase.featureflag

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SingleProgramFeatureFlagProvider @Inject constructor(
    private val provider: FeatureFlagProvider,
) {
    companion object {
        private const val SINGLE_PROGRAM_FLAG = "enableSingleProgram"
    }

    fun isSingleProgramEnabled(): Boolean {
        // The existence check comes first, so an absent flag yields false and isFeatureEnabled is
        // only asked about flags the provider holds.
        return if (provider.containsFeatureFlag(SINGLE_PROGRAM_FLAG)) {
            provider.isFeatureEnabled(SINGLE_PROGRAM_FLAG)
        } else {
            false
        }
    }
}
