/*
 * A single flag entry: name, app, platform, enabled state and version.
 */
package dk.tv2.tv2play.apollo.usecase.featureflag

data class FeatureFlag(
    val name: String,
    val app: String,
    val platform: String,
    val isEnabled: Boolean,
    val version: String
)
