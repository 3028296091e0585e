/*
 * Persists the chosen environment, the feature-flag environment and the custom URL in
 * SharedPreferences, and derives the GraphQL, login and recovery values from the current
 * environment. Both environments and the custom URL are read from preferences once, at
 * construction. Each setter updates memory first and then commits the new value synchronously, so
 * an instance built later sees it. The derived getters recompute on every read, so a change of
 * environment takes effect on the next read without rebuilding anything.
 */
package dk.tv2.play.network

import android.annotation.SuppressLint
import android.content.SharedPreferences
import dk.tv2.play.network.BaseUrlProvider.Environment

class PlayBaseUrlProvider(private val sharedPreferences: SharedPreferences) : BaseUrlProvider {

    /**
     * The stored value must be an Environment constant name, because valueOf throws
     * IllegalArgumentException otherwise; when nothing is stored it falls back to PRODUCTION.
     */
    override var environment: Environment = Environment.valueOf(
        sharedPreferences.getString(KEY_ENVIRONMENT, null) ?: Environment.PRODUCTION.name
    )
        set(value) {
            field = value
            saveEnvironment(value)
        }

    /**
     * Saved and restored separately from environment; no getter in this class reads it.
     */
    override var featureFlagEnvironment: Environment = Environment.valueOf(
        sharedPreferences.getString(KEY_FEATURE_FLAG_ENVIRONMENT, null) ?: Environment.PRODUCTION.name
    )
        set(value) {
            field = value
            saveFeatureFlagEnvironment(value)
        }

    private var customEnvironmentUrl: String

    init {
        // With no saved URL, CUSTOM resolves to the production URL; for example, a fresh install
        // switched to CUSTOM still reaches production until setCustomEnvironmentUrl runs.
        customEnvironmentUrl = sharedPreferences.getString(KEY_ENVIRONMENT_URL, null) ?: PRODUCTION_URL
    }

    override fun setCustomEnvironmentUrl(url: String) {
        customEnvironmentUrl = url
        saveCustomEnvironmentUrl(url)
    }

    override val graphQlBaseUrl: String
        get() = when (environment) {
            Environment.PRODUCTION -> PRODUCTION_URL
            Environment.STAGING -> STAGING_URL
            Environment.CUSTOM -> customEnvironmentUrl
        }

    /**
     * STAGING and CUSTOM both get the staging client ID.
     */
    override val loginClientId: String
        get() =
            if (environment == Environment.PRODUCTION) PRODUCTION_LOGIN_CLIENT_ID
            else STAGING_LOGIN_CLIENT_ID

    override val audience: String = "https://play.tv2.dk"
    override val recoveryBroadcastUrl: String
        get() = when (environment) {
            Environment.PRODUCTION -> RECOVERY_BROADCAST_PRODUCTION_URL
            else ->  RECOVERY_BROADCAST_STAGING_URL
        }

    @SuppressLint("ApplySharedPref")
    private fun saveEnvironment(environment: Environment) {
        // commit writes synchronously before returning, and the lint check against this is
        // suppressed.
        sharedPreferences.edit().putString(KEY_ENVIRONMENT, environment.name).commit()
    }

    @SuppressLint("ApplySharedPref")
    private fun saveFeatureFlagEnvironment(environment: Environment) {
        sharedPreferences.edit().putString(KEY_FEATURE_FLAG_ENVIRONMENT, environment.name).commit()
    }

    @SuppressLint("ApplySharedPref")
    private fun saveCustomEnvironmentUrl(url: String) {
        sharedPreferences.edit().putString(KEY_ENVIRONMENT_URL, url).commit()
    }

    companion object {
        private const val KEY_ENVIRONMENT = "key.environment"
        private const val KEY_ENVIRONMENT_URL = "key.environment_url"
        private const val KEY_FEATURE_FLAG_ENVIRONMENT = "key.feature_flag_environment"

        private const val PRODUCTION_URL = "https://play.tv2api.dk/"
        private const val STAGING_URL = "https://federation-router.vp-stage.tv2dev.dk/"
        private const val PRODUCTION_LOGIN_CLIENT_ID = "YOUR_PRODUCTION_LOGIN_CLIENT_ID"
        private const val STAGING_LOGIN_CLIENT_ID = "YOUR_STAGING_LOGIN_CLIENT_ID"

        private const val RECOVERY_BROADCAST_PRODUCTION_URL = "https://recovery.play.tv2api.dk/"
        private const val RECOVERY_BROADCAST_STAGING_URL = "https://recovery.vp-stage.tv2dev.dk/"
    }
}
