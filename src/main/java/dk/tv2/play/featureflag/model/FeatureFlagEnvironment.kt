/*
 * Backend environments; BaseUrlProvider picks the production URL only for PRODUCTION.
 */
package dk.tv2.play.featureflag.model

enum class FeatureFlagEnvironment(val value: String) {
    PRODUCTION("Production"),
    STAGING("Staging")
}
