/*
 * Adapts the player's FeatureFlagService interface to the app's shared feature flag provider and
 * passes every flag name through unchanged.
 */
package dk.tv2.tv2play.featureflag

import dk.tv2.play.featureflag.FeatureFlagProvider
import dk.tv2.player.core.featureflag.FeatureFlagService
import javax.inject.Inject

class PlayerFeatureFlagService @Inject constructor() : FeatureFlagService {
    override fun isFeatureEnabled(flagName: String): Boolean {
        return FeatureFlagProvider.isFeatureEnabled(flagName)
    }
}
