/*
 * Runs the login library under Robolectric against one in-process HttpServer that plays both the
 * key-login and the consents service. Every request is recorded as a Seen and answered with the
 * JSON stored for its path in answers, or {} otherwise. setUp wipes stored Auth0 credentials,
 * builds the library for TV on staging with keyLoginUrl pointing at the server, and re-initialises
 * NetworkComponents so consent calls also reach it. Tests fill answers, call the library's Rx
 * methods with blocking waits, and then assert on both the results and the recorded requests.
 */
package dk.tv2.android.login

import android.util.Base64
import com.sun.net.httpserver.HttpServer
import dk.tv2.android.login.auth0.GetCredentialsUseCase
import dk.tv2.android.login.auth0.key.Auth0Key
import dk.tv2.android.login.consent.AcceptConsentUseCase
import dk.tv2.android.login.consent.GetRealConsentsUseCase
import dk.tv2.android.login.consent.PostponeConsentUseCase
import dk.tv2.android.login.credentials.LoginCredentials
import dk.tv2.android.login.utils.network.AuthorizationInterceptor
import dk.tv2.android.login.utils.network.NetworkComponents
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode

/**
 * The login library against local key-login and consents services: device-code login, the saved
 * credentials, their use on later requests, and the consent calls.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class LoginServicesTest {

    /** One request as the service saw it. */
    data class Seen(val method: String, val path: String, val query: String?, val body: String, val authorization: String?)

    /**
     * The server, log and answer table are shared by every test in the class. The log is a
     * CopyOnWriteArrayList because the handler runs on the server's threads while the test thread
     * reads it.
     */
    companion object {
        private val seen = CopyOnWriteArrayList<Seen>()
        private val answers = mutableMapOf<String, String>()

        private val server: HttpServer by lazy {
            // Port 0 lets the system choose a free port; the real port is read back for url.
            HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/") { exchange ->
                    val path = exchange.requestURI.path
                    seen.add(
                        Seen(
                            exchange.requestMethod, path, exchange.requestURI.rawQuery,
                            exchange.requestBody.readBytes().decodeToString(),
                            exchange.requestHeaders.getFirst("Authorization")
                        )
                    )
                    // Paths without a stored answer still get status 200 with an empty JSON
                    // object.
                    val bytes = (answers[path] ?: "{}").toByteArray()
                    exchange.responseHeaders.add("Content-Type", "application/json")
                    // The length is given in bytes rather than characters, so non-ASCII answers
                    // are sized correctly.
                    exchange.sendResponseHeaders(200, bytes.size.toLong())
                    exchange.responseBody.use { it.write(bytes) }
                    exchange.close()
                }
                start()
            }
        }
        /**
         * The first use of url creates and starts the server. The trailing slash lets callers
         * append paths such as "consents".
         */
        private val url by lazy { "http://127.0.0.1:${server.address.port}/" }
    }

    private lateinit var login: Tv2Login

    /**
     * Builds a three-part token: a header part, the base64url payload without padding or line
     * breaks, and the literal "sig" as the third part. Only the payload carries test data.
     */
    private fun jwt(payload: String): String {
        fun part(text: String) = Base64.encodeToString(text.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        return part("""{"alg":"none"}""") + "." + part(payload) + ".sig"
    }

    /**
     * Splits a URL-encoded form body into a map. Each pair must contain "=" or the destructuring
     * throws, and a repeated key keeps its last value.
     */
    private fun form(body: String) = body.split("&").associate {
        val (k, v) = it.split("=", limit = 2)
        k to URLDecoder.decode(v, "UTF-8")
    }

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        // Clears the preference file the Auth0 credentials are stored under, so a login from an
        // earlier test cannot make hasValidCredentials true; commit writes synchronously.
        context.getSharedPreferences("com.auth0.authentication.storage", 0).edit().clear().commit()
        val config = Auth0Config(
            platform = Platform.PlayTV,
            environment = Environment.STAGING,
            audience = "https://play.example",
            clientId = "tv-client",
            keyLoginUrl = url
        )
        login = Tv2LoginLibrary(context, config)
        // The consents host has no override in the config, so the test points it here itself.
        NetworkComponents.init(
            getCredentialsUseCase = GetCredentialsUseCase(Tv2LoginLibrary.getCredentialsManager()),
            loginBaseUrl = url,
            consentsBaseUrl = url
        )
        // The log and answers are cleared only after setup, so any request made while building the
        // library is not counted.
        seen.clear()
        answers.clear()
    }

    /**
     * Serves a token response for the device code "device-1" and logs in with a matching key. When
     * expiresIn is null the expires_in field is left out entirely.
     */
    private fun logInWithKey(expiresIn: Int?): LoginCredentials {
        answers["/oauth/token"] = """{"access_token":"access-1","refresh_token":"refresh-1",
            "id_token":"${jwt("""{"sub":"auth0|42","id":"user-42","given_name":"Anna","email":"anna@example.com","email_verified":true,"exp":1700003600}""")}",
            "scope":"openid",${if (expiresIn == null) "" else "\"expires_in\":$expiresIn,"}"token_type":"Bearer"}"""
        val key = Auth0Key("device-1", "ABCD", "http://activate.example", 600, 5, "http://activate.example?code=ABCD")
        return login.getCredentialsFromAuthKey(key).blockingGet()
    }

    @Test
    fun keyLoginAsksForACodeWithTheConfiguredClient() {
        answers["/oauth/device/code"] = """{"device_code":"device-1","user_code":"ABCD","verification_uri":"http://activate.example",
            "expires_in":600,"interval":5,"verification_uri_complete":"http://activate.example?code=ABCD"}"""

        val key = login.getAuthKey().blockingGet()

        assertEquals("ABCD", key.userCode)
        assertEquals(5, key.interval)
        // single() fails unless exactly one request was made.
        val request = seen.single()
        assertEquals("/oauth/device/code", request.path)
        // The device-code form carries the configured client ID and audience plus the default
        // scope.
        assertEquals(
            mapOf("client_id" to "tv-client", "audience" to "https://play.example", "scope" to "openid profile email name offline_access"),
            form(request.body)
        )
        // No user is logged in yet, so no Authorization header is sent.
        assertNull(request.authorization)
    }

    @Test
    fun approvedKeyGivesSavedCredentialsThatExpireByTheTokenLifetime() {
        var loggedIn: LoginCredentials? = null
        login.setLoginListener(object : LoginListener {
            override fun onLogin(loginCredentials: LoginCredentials) {
                loggedIn = loginCredentials
            }

            override fun onLogout() = Unit
        })
        assertFalse(login.hasValidCredentials())
        // Taken before the login so the computed lifetime can only overestimate.
        val before = System.currentTimeMillis()

        val credentials = logInWithKey(expiresIn = 3600)

        val tokenRequest = form(seen.single().body)
        assertEquals("device-1", tokenRequest["device_code"])
        assertEquals("urn:ietf:params:oauth:grant-type:device_code", tokenRequest["grant_type"])
        assertEquals("access-1", credentials.accessToken)
        assertEquals("user-42", credentials.profile.id)
        assertEquals("Anna", credentials.profile.givenName)
        assertEquals(true, credentials.profile.emailVerified)
        val lifetime = credentials.expiresAt.time - before
        // A 3600 s lifetime is 3,600,000 ms. The window allows 1 s below that and 5 s above it for
        // time spent during the call.
        assertTrue("lifetime $lifetime", lifetime in 3_599_000..3_605_000)
        assertEquals(credentials, loggedIn)
        assertTrue(login.hasValidCredentials())
        assertEquals("access-1", login.getValidCredentials(60).blockingGet().accessToken)
    }

    @Test
    fun tokenWithoutALifetimeExpiresAtOnce() {
        val before = System.currentTimeMillis()

        val credentials = logInWithKey(expiresIn = null)

        // Without expires_in the credentials expire at the moment of login, somewhere between
        // before and now.
        assertTrue(credentials.expiresAt.time in before..System.currentTimeMillis())
    }

    @Test
    fun consentsAreAskedForThisAppAndPlatformAndFiltered() {
        answers["/consents"] = """{"newVersion":[
            {"id":1,"conditionType":"privacy","conditionSubType":"consent"},
            {"id":2,"conditionType":"news","conditionSubType":"newsletter"}],
            "prompts":[{"id":3,"conditionType":"crm","conditionSubType":"permission"}]}"""

        // The TV path goes through the library and the phone path calls the use case directly;
        // both read the same stored answer.
        val tv = login.getConsents().blockingGet()
        val phone = GetRealConsentsUseCase(Platform.Play).getConsents().blockingGet()

        // The query differs only in contextPlatform: androidtv for PlayTV, android for Play.
        assertEquals(listOf("contextPlatform=androidtv&contextApplication=play", "contextPlatform=android&contextApplication=play"), seen.map { it.query })
        // The newsletter term is filtered out, TV gets no prompts, and the phone keeps the
        // permission prompt with id 3.
        assertEquals(listOf(1), tv.newVersion!!.map { it.id })
        assertEquals(emptyList<Any>(), tv.prompts)
        assertEquals(listOf(3), phone.prompts!!.map { it.id })
    }

    @Test
    fun requestsCarryTheUsersTokenOnceLoggedIn() {
        // A separate client with only the authorization interceptor, reading the same credentials
        // manager as the library.
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthorizationInterceptor(GetCredentialsUseCase(Tv2LoginLibrary.getCredentialsManager())))
            .build()
        fun call() = client.newCall(Request.Builder().url(url + "consents").build()).execute().close()

        call()
        logInWithKey(expiresIn = 3600)
        call()

        // Filtered by path because the login in between also records a request to /oauth/token;
        // the header is missing before login and carries the access token after it.
        assertEquals(listOf(null, "Bearer access-1"), seen.filter { it.path == "/consents" }.map { it.authorization })
    }

    @Test
    fun acceptAndPostponeAreSentForThisAppAndPlatform() {
        // Both calls are made for Play, and the title text is passed through as is.
        AcceptConsentUseCase().acceptConsent(3, "crm", "Tilbud", Platform.Play).blockingAwait()
        PostponeConsentUseCase().postponeConsent(3, "crm", "Tilbud", Platform.Play).blockingAwait()

        assertEquals(listOf("POST", "POST"), seen.map { it.method })
        assertTrue(seen[0].body, seen[0].body.contains("\"action\":\"ACCEPT\""))
        assertTrue(seen[1].body, seen[1].body.contains("\"action\":\"POSTPONE\""))
        // Every call carries android as the platform both in its JSON body and in its query.
        assertTrue(seen.all { it.body.contains("\"contextPlatform\":\"android\"") && it.query == "contextPlatform=android&contextApplication=play" })
    }
}
