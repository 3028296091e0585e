/*
 * Feature flags with their test group; EMPTY is the fallback when loading fails.
 */
package dk.tv2.tv2play.apollo.usecase.featureflag

data class FeatureGroup(
    val testGroup: String,
    val featureFlags: List<FeatureFlag>
) {
    companion object {
        val EMPTY = FeatureGroup(testGroup = "", featureFlags = emptyList())
    }
}
