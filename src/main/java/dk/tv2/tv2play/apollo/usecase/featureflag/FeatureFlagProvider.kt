/*
 * Singleton in-memory store of the last loaded feature flags and test group, filled by
 * FeatureFlagUseCase and queried by flag name.
 */
package dk.tv2.tv2play.apollo.usecase.featureflag

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FeatureFlagProvider @Inject constructor() {
    private val featureFlags = mutableListOf<FeatureFlag>()

    var testGroup = ""
        private set

    /**
     * Replaces the whole list instead of merging, so flags absent from the new group disappear.
     */
    fun setFeatureFlags(group: FeatureGroup) {
        this.testGroup = group.testGroup
        featureFlags.clear()
        featureFlags.addAll(group.featureFlags)
    }

    fun containsFeatureFlag(featureFlagName: String): Boolean =
        featureFlags.any { it.name == featureFlagName }

    /**
     * An unknown name gives false, the same as a disabled flag; containsFeatureFlag tells the two
     * apart. With duplicate names the first match wins.
     */
    fun isFeatureEnabled(feature: String): Boolean =
        featureFlags.find { it.name == feature }?.isEnabled == true

    fun getEnabledFeatures(): List<String> =
        featureFlags.filter { it.isEnabled }
            .map { it.name }

    /**
     * Only the flags are cleared; testGroup keeps its last value.
     */
    fun clearFeatureFlags() {
        featureFlags.clear()
    }
}
