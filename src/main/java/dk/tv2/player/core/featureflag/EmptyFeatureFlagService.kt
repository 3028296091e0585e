package dk.tv2.player.core.featureflag

/**
 * Default service, reports every feature flag as disabled
 */
public class EmptyFeatureFlagService : FeatureFlagService{

    /**
     * Returns false for every name, including unknown or empty ones.
     */
    override fun isFeatureEnabled(flagName: String): Boolean {
        return false
    }
}
