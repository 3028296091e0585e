/*
 * Reports whether audience-segmentation forwarding is on by asking the PluginComponents
 * feature-flag provider under a fixed key on every call.
 */
package dk.tv2.player.core.featureflag

import dk.tv2.player.core.plugin.PluginComponents

public class AudienceSegmentationFeatureFlagProvider {

    public fun isFeatureEnabled(): Boolean =
        PluginComponents.getFeatureFlagsProvider()
            .isFeatureFlagEnabled(KEY_SEGMENTATION_FEATURE_FLAG)

    internal companion object {
        private const val KEY_SEGMENTATION_FEATURE_FLAG = "enableForwardingAudienceSegmentation"
    }
}
