/*
 * Covers the feature flag path: FeatureFlagUseCase asks a FeatureFlagService for the user's group,
 * and loadFeatureFlags stores the result in the app-wide FeatureFlagProvider, which later lookups
 * read. The service here records each call's arguments and returns or throws whatever its lambda
 * gives. Login data come from a fixed LoginDataProvider. FeatureFlagProvider is shared between
 * tests, so tearDown empties it. The network classes run on real OkHttp calls:
 * AuthorizationInterceptor against a local HttpServer that records the Authorization header, and
 * NetworkErrorInterceptor against a port nobody listens on.
 */
package dk.tv2.play.featureflag

import com.sun.net.httpserver.HttpServer
import dk.tv2.play.featureflag.model.FeatureFlag
import dk.tv2.play.featureflag.model.FeatureFlagEnvironment
import dk.tv2.play.featureflag.model.FeatureGroupResponse
import dk.tv2.play.featureflag.network.AuthorizationInterceptor
import dk.tv2.play.featureflag.network.BaseUrlProvider
import dk.tv2.play.featureflag.network.FeatureFlagEnvironmentProvider
import dk.tv2.play.featureflag.network.LoginDataProvider
import dk.tv2.play.featureflag.network.NetworkErrorInterceptor
import dk.tv2.play.featureflag.network.NoNetworkConnectionException
import dk.tv2.play.featureflag.usecase.FeatureFlagUseCase
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import java.security.Security
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/**
 * Feature flags: where they are fetched from, what the request carries and how the app-wide store
 * answers.
 */
class FeatureFlagTest {

    /**
     * All flags share the same app, platform and version; only the name and the enabled state
     * vary.
     */
    private fun flag(name: String, enabled: Boolean) = FeatureFlag(name, "PLAY", "Android", enabled, "6.2.0")

    /**
     * Fixed login for the use-case tests; its user id is the one the service must receive.
     */
    private val login = object : LoginDataProvider {
        override fun getLoginToken() = "token-1"
        override fun getUserId() = "user-1"
    }

    /**
     * Records the four arguments of each call in order and then runs answer, so a lambda that
     * throws makes the service call throw.
     */
    private class FakeService(private val answer: () -> FeatureGroupResponse) : FeatureFlagService {
        val calls = mutableListOf<List<String>>()
        override suspend fun getFeatureFlags(app: String, platform: String, userId: String, version: String): FeatureGroupResponse {
            calls.add(listOf(app, platform, userId, version))
            return answer()
        }
    }

    @Before
    fun setUp() {
        // A Robolectric test run before this one may leave its Conscrypt provider first in line,
        // which OkHttp would then pick on a plain JVM.
        Security.removeProvider("Conscrypt")
    }

    @After
    fun tearDown() {
        // FeatureFlagProvider keeps its state between tests, so each test leaves it empty for the
        // next one.
        FeatureFlagProvider.setFeatureFlags("", emptyList())
    }

    @Test
    fun flagsAreFetchedForTheUserAndStoredForTheApp() {
        val service = FakeService { FeatureGroupResponse("B", listOf(flag("vignettes", true), flag("radio", false))) }

        // runBlocking's own scope is passed in, so any coroutine loadFeatureFlags launches there
        // finishes before runBlocking returns and the asserts run.
        runBlocking { FeatureFlagUseCase(service, login).loadFeatureFlags("Android", "6.2.0", this) }

        // Exactly one call, with the app PLAY, the platform, the login provider's user id and the
        // version, in that order.
        assertEquals(listOf(listOf("PLAY", "Android", "user-1", "6.2.0")), service.calls)
        assertEquals("B", FeatureFlagProvider.testGroup)
        assertTrue(FeatureFlagProvider.isFeatureEnabled("vignettes"))
        assertFalse(FeatureFlagProvider.isFeatureEnabled("radio"))
        // A disabled flag is still known to the store: containsFeatureFlag is true while
        // isFeatureEnabled is false, and getEnabledFeatures lists only the enabled ones.
        assertTrue(FeatureFlagProvider.containsFeatureFlag("radio"))
        assertEquals(listOf("vignettes"), FeatureFlagProvider.getEnabledFeatures())
    }

    @Test
    fun missingGroupAndFlagsBecomeEmpty() {
        val group = runBlocking {
            // getFeatureFlags returns the group without storing it. Null fields in the response
            // become an empty test group and an empty flag list.
            FeatureFlagUseCase(FakeService { FeatureGroupResponse(null, null) }, login).getFeatureFlags("Android", "6.2.0")
        }

        assertEquals("", group.testGroup)
        assertEquals(emptyList<FeatureFlag>(), group.featureFlags)
    }

    @Test
    fun withoutNetworkTheFlagsAlreadyKnownStay() {
        FeatureFlagProvider.setFeatureFlags("A", listOf(flag("vignettes", true)))

        runBlocking {
            // The service throws on every call, the exception NetworkErrorInterceptor raises when
            // the host can't be reached.
            FeatureFlagUseCase(FakeService { throw NoNetworkConnectionException() }, login)
                .loadFeatureFlags("Android", "6.2.0", this)
        }

        // The failing load neither throws out of runBlocking nor clears the store, so group A and
        // its flag remain.
        assertEquals("A", FeatureFlagProvider.testGroup)
        assertTrue(FeatureFlagProvider.isFeatureEnabled("vignettes"))
    }

    @Test
    fun newFlagsReplaceTheOldAndTheFirstOfTwoNamesWins() {
        FeatureFlagProvider.setFeatureFlags("A", listOf(flag("old", true)))
        // A later setFeatureFlags replaces the whole set rather than merging into it. Of two flags
        // with the same name the first decides, so dup reads as disabled.
        FeatureFlagProvider.setFeatureFlags("A", listOf(flag("dup", false), flag("dup", true)))

        assertFalse(FeatureFlagProvider.containsFeatureFlag("old"))
        assertFalse(FeatureFlagProvider.isFeatureEnabled("dup"))
        // A name the store has never seen reads as disabled.
        assertFalse(FeatureFlagProvider.isFeatureEnabled("unknown"))
    }

    @Test
    fun onlyProductionUsesTheProductionService() {
        // Builds the base URL for one environment through a one-off environment provider.
        fun url(environment: FeatureFlagEnvironment) =
            BaseUrlProvider(object : FeatureFlagEnvironmentProvider {
                override fun getEnvironment() = environment
            }).featureFlagBaseUrl

        assertEquals("https://appfeatureflag.api.example/", url(FeatureFlagEnvironment.PRODUCTION))
        // Staging has its own address, which has no trailing slash unlike the production one.
        assertEquals("https://featureflag.appservices.stage.example", url(FeatureFlagEnvironment.STAGING))
    }

    @Test
    fun requestsCarryTheLoginTokenOnlyWhenThereIsOne() {
        val seen = mutableListOf<String?>()
        // Port 0 lets the system pick a free port. The handler records the first Authorization
        // header of each request (null when absent) and answers 200 with no body.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                seen.add(exchange.requestHeaders.getFirst("Authorization"))
                exchange.sendResponseHeaders(200, -1)
                exchange.close()
            }
            start()
        }
        try {
            // Each call builds its own client with the interceptor added as a network interceptor,
            // over a provider that returns the given token. The response is closed so its
            // connection is released.
            fun call(token: String) {
                val provider = object : LoginDataProvider {
                    override fun getLoginToken() = token
                    override fun getUserId() = ""
                }
                OkHttpClient.Builder().addNetworkInterceptor(AuthorizationInterceptor(provider)).build()
                    .newCall(Request.Builder().url("http://127.0.0.1:${server.address.port}/flags/byID1").build())
                    .execute().close()
            }
            call("token-1")
            call("")
        } finally {
            server.stop(0)
        }

        // A token is sent in Bearer form, while the empty token leaves the header off entirely,
        // read back as null.
        assertEquals("Bearer token-1", seen[0])
        assertNull(seen[1])
    }

    @Test
    fun unreachableServiceReadsAsNoNetwork() {
        // Binding port 0 and closing the socket at once yields a port with no listener, so the
        // connection is refused.
        val port = java.net.ServerSocket(0).use { it.localPort }
        val client = OkHttpClient.Builder().addInterceptor(NetworkErrorInterceptor()).build()

        // The refused connection must surface as NoNetworkConnectionException. Any other exception
        // escapes the catch and fails the test, and a call that succeeds reaches fail.
        try {
            client.newCall(Request.Builder().url("http://127.0.0.1:$port/flags/byID1").build()).execute()
            fail("no error")
        } catch (e: NoNetworkConnectionException) {
            // expected
        }
    }
}
