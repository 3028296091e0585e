/*
 * Reads the SID ad-parameter flag from the PluginComponents feature-flag provider on every call.
 */
package dk.tv2.player.core.featureflag

import dk.tv2.player.core.plugin.PluginComponents

public class SidParamFeatureFlagProvider {

    public fun isFeatureEnabled(): Boolean =
        PluginComponents.getFeatureFlagsProvider()
            .isFeatureFlagEnabled("enableSidAdParam")
}
