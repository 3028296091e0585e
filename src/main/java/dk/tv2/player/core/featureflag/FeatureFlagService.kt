/*
 * Contract for answering whether a named feature flag is enabled.
 */
package dk.tv2.player.core.featureflag

public interface FeatureFlagService {
    public fun isFeatureEnabled(flagName: String): Boolean
}
