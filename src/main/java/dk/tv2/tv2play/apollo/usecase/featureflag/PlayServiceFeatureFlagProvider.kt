/*
 * Decides whether the EPG uses the new play service by reading one fixed flag from
 * FeatureFlagProvider, which alone decides how an absent flag is treated.
 */
package dk.tv2.tv2play.apollo.usecase.featureflag

import javax.inject.Inject

class PlayServiceFeatureFlagProvider @Inject constructor(
    private val provider: FeatureFlagProvider,
) {
    companion object {
        private const val PLAY_SERVICE_EPG_FEATURE_FLAG = "useNewPlayServiceForEpg"
    }

    fun isPlayServiceForEpgEnabled() =
        provider.isFeatureEnabled(PLAY_SERVICE_EPG_FEATURE_FLAG)
}
