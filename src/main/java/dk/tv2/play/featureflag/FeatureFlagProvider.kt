/*
 * Keeps one process-wide list of feature flags plus the test group they came with. setFeatureFlags
 * replaces both, and lookups match flags by name; a name that is not in the list counts as
 * disabled.
 */
package dk.tv2.play.featureflag

import dk.tv2.play.featureflag.model.FeatureFlag

object FeatureFlagProvider {

    private val featureFlags = mutableListOf<FeatureFlag>()
    var testGroup: String = ""
        private set

    /**
     * The list is cleared before the new flags are added, so each call replaces the old set rather
     * than merging with it. If two flags share a name, isFeatureEnabled uses the first one.
     */
    fun setFeatureFlags(testGroup: String, featureFlagList: List<FeatureFlag>) {
        this.testGroup = testGroup
        featureFlags.clear()
        featureFlags.addAll(featureFlagList)
    }

    fun containsFeatureFlag(featureFlagName: String): Boolean {
        return featureFlags.any { it.name == featureFlagName }
    }

    fun isFeatureEnabled(feature: String): Boolean {
        return featureFlags.firstOrNull { it.name == feature }?.isEnabled ?: false
    }

    fun getEnabledFeatures(): List<String> {
        return featureFlags.filter { it.isEnabled }.map { it.name }
    }

    /**
     * Only the flags are emptied here; testGroup keeps its last value.
     */
    fun clearFeatureFlags() {
        featureFlags.clear()
    }


}
