package dk.tv2.tv2play.apollo.usecase.featureflag

import dk.tv2.player.core.featureflag.FeatureFlagService
import javax.inject.Inject

/**
 * Adapter that exposes the app's [FeatureFlagProvider] as a player-library [FeatureFlagService].
 */
class PlayerFeatureFlagService @Inject constructor(
    private val provider: FeatureFlagProvider,
) : FeatureFlagService {

    /**
     * Flag names pass through unchanged, so the player library must use the app's flag names.
     */
    override fun isFeatureEnabled(flagName: String): Boolean =
        provider.isFeatureEnabled(flagName)
}
