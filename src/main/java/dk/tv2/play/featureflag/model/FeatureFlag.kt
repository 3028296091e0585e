/*
 * One flag entry as the service returns it; FeatureFlagProvider looks flags up by name.
 */
package dk.tv2.play.featureflag.model

data class FeatureFlag(
    val name: String,
    val app: String,
    val platform: String,
    val isEnabled: Boolean,
    val version: String,
)
