/*
 * Reads the broadcast-interval tracking flag from the PluginComponents feature-flag provider on
 * every call.
 */
package dk.tv2.player.core.featureflag

import dk.tv2.player.core.plugin.PluginComponents

public class BroadcastIntervalFeatureFlagProvider {

    public fun isFeatureEnabled(): Boolean =
        PluginComponents.getFeatureFlagsProvider()
            .isFeatureFlagEnabled("enableBroadcastsIntervalTracking")
}
