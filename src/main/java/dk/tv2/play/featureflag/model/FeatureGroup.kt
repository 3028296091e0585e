/*
 * Pairs a test group with its list of flags.
 */
package dk.tv2.play.featureflag.model

data class FeatureGroup(
    val testGroup: String,
    val featureFlags: List<FeatureFlag>
) {
    companion object {
        /**
         * Blank test group and no flags.
         */
        val EMPTY = FeatureGroup(
            testGroup = "",
            featureFlags = emptyList(),
        )
    }
}
