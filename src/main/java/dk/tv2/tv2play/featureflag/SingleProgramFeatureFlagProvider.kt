/*
 * Reports whether single program is enabled by asking the shared feature flag provider about one
 * fixed flag name.
 */
package dk.tv2.tv2play.featureflag

import dk.tv2.play.featureflag.FeatureFlagProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SingleProgramFeatureFlagProvider @Inject constructor() {

    fun isSingleProgramEnabled(): Boolean {
        return FeatureFlagProvider.isFeatureEnabled(SINGLE_PROGRAM_FLAG)
    }

    companion object {
        private const val SINGLE_PROGRAM_FLAG = "enableSingleProgram"
    }
}
