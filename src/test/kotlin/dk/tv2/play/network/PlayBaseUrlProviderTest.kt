/*
 * Runs under Robolectric so that PlayBaseUrlProvider works on real SharedPreferences. The
 * environment setter writes to them, and a second provider built on the same preferences reads the
 * value back, which stands for the next app start. Production is the default. Staging switches
 * every address and the login client id. Custom uses a saved GraphQL address together with
 * staging's login and recovery values.
 */
package dk.tv2.play.network

import android.content.SharedPreferences
import dk.tv2.play.network.BaseUrlProvider.Environment
import dk.tv2.tv2play.emptyPreferences
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's GraphQL, login and recovery addresses follow the environment saved in the settings.
 */
@RunWith(RobolectricTestRunner::class)
class PlayBaseUrlProviderTest {

    private lateinit var preferences: SharedPreferences

    @Before
    fun setUp() {
        // The tests rely on these preferences holding nothing saved at the start.
        preferences = emptyPreferences("base-url-test")
    }

    @Test
    fun withNothingSavedProductionIsUsed() {
        val provider = PlayBaseUrlProvider(preferences)

        assertEquals(Environment.PRODUCTION, provider.environment)
        assertEquals("https://play.tv2api.dk/", provider.graphQlBaseUrl)
        assertEquals("YOUR_PRODUCTION_LOGIN_CLIENT_ID", provider.loginClientId)
        assertEquals("https://recovery.play.tv2api.dk/", provider.recoveryBroadcastUrl)
    }

    @Test
    fun chosenEnvironmentIsKeptForTheNextStart() {
        // Setting the environment on one instance is enough, because the next instance reads it
        // from the preferences.
        PlayBaseUrlProvider(preferences).environment = Environment.STAGING

        val next = PlayBaseUrlProvider(preferences)

        assertEquals(Environment.STAGING, next.environment)
        assertEquals("https://federation-router.vp-stage.tv2dev.dk/", next.graphQlBaseUrl)
        assertEquals("YOUR_STAGING_LOGIN_CLIENT_ID", next.loginClientId)
        assertEquals("https://recovery.vp-stage.tv2dev.dk/", next.recoveryBroadcastUrl)
        // Feature flags stay on production even while the app runs against staging.
        assertEquals(Environment.PRODUCTION, next.featureFlagEnvironment)
    }

    @Test
    fun customEnvironmentUsesTheSavedAddressAndStagingLogin() {
        PlayBaseUrlProvider(preferences).apply {
            environment = Environment.CUSTOM
            // The custom address is saved after switching to custom, and both values reach the
            // next provider through the preferences.
            setCustomEnvironmentUrl("http://127.0.0.1:8080/")
        }

        val next = PlayBaseUrlProvider(preferences)

        assertEquals("http://127.0.0.1:8080/", next.graphQlBaseUrl)
        assertEquals("YOUR_STAGING_LOGIN_CLIENT_ID", next.loginClientId)
        assertEquals("https://recovery.vp-stage.tv2dev.dk/", next.recoveryBroadcastUrl)
    }

    @Test
    fun customEnvironmentWithoutAnAddressFallsBackToProduction() {
        // With custom chosen but no address saved, GraphQL uses the production address instead of
        // an empty one.
        val provider = PlayBaseUrlProvider(preferences).apply { environment = Environment.CUSTOM }

        assertEquals("https://play.tv2api.dk/", provider.graphQlBaseUrl)
    }
}
