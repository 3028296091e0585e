/*
 * Converts the environment chosen by the base URL provider into the flag library's environment
 * enum.
 */
package dk.tv2.tv2play.featureflag

import dk.tv2.play.featureflag.model.FeatureFlagEnvironment
import dk.tv2.play.featureflag.network.FeatureFlagEnvironmentProvider
import dk.tv2.play.network.BaseUrlProvider

class PlayFeatureFlagEnvironmentProvider(private val baseUrlProvider: BaseUrlProvider) : FeatureFlagEnvironmentProvider {
    /**
     * Only PRODUCTION maps to production; every other environment value falls through to STAGING.
     */
    override fun getEnvironment() = when (baseUrlProvider.featureFlagEnvironment) {
        BaseUrlProvider.Environment.PRODUCTION -> FeatureFlagEnvironment.PRODUCTION
        else -> {
            FeatureFlagEnvironment.STAGING
        }
    }
}
