/*
 * Forwards each flag lookup unchanged to the injected service and returns its answer.
 */
package dk.tv2.player.core.featureflag

public class FeatureFlagProvider(private val featureFlagService: FeatureFlagService) {

    public fun isFeatureFlagEnabled(featureFlag: String): Boolean {
        return featureFlagService.isFeatureEnabled(featureFlag)
    }
}
