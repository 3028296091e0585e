package dk.tv2.play.featureflag.network

import dk.tv2.play.featureflag.model.FeatureFlagEnvironment

/**
 * Tells which feature flag service, production or staging, the flags are read from.
 */
interface FeatureFlagEnvironmentProvider {
    fun getEnvironment(): FeatureFlagEnvironment
}
