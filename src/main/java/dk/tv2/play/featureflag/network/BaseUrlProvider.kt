/*
 * Maps the environment reported by FeatureFlagEnvironmentProvider to the base URL of the feature
 * flag service.
 */
package dk.tv2.play.featureflag.network

import dk.tv2.play.featureflag.model.FeatureFlagEnvironment
import javax.inject.Inject

class BaseUrlProvider @Inject constructor(
    private val environmentProvider: FeatureFlagEnvironmentProvider
) {
    /**
     * The getter asks for the environment on every read. NetworkModule reads it once while
     * building Retrofit, so a later environment change does not reach the built service.
     */
    val featureFlagBaseUrl: String
        get() = when (environmentProvider.getEnvironment()) {
            FeatureFlagEnvironment.PRODUCTION -> FEATURE_FLAG_SERVICE_BASE_URL
            else -> FEATURE_FLAG_SERVICE_STAGE_BASE_URL
        }

    companion object {
        private const val FEATURE_FLAG_SERVICE_BASE_URL = "https://appfeatureflag.api.example/"
        private const val FEATURE_FLAG_SERVICE_STAGE_BASE_URL =
            "https://featureflag.appservices.stage.example"
    }
}
