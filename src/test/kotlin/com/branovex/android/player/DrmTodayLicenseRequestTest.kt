/*
 * Runs a JDK HttpServer on a loopback port as the license server and points each configuration's
 * base URL at it. This lets a test see exactly what the license callback sends. The handler stores
 * the path, headers and body of the latest request, and it answers with the status and body the
 * test set beforehand. Each test then makes one executeKeyRequest call and checks the route taken,
 * the purchase custom data, the license decoded from the answer, or the DrmTodayException raised
 * for a refused or license-less answer.
 */
package com.branovex.android.player

import android.util.Base64
import com.branovex.android.SdkConsts
import com.branovex.android.drm.Drm
import com.branovex.android.drm.DrmTodayConfiguration
import com.branovex.android.drm.DrmTodayException
import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.util.UUID

/**
 * The Widevine license request to DRMtoday: built from the DRM configuration of the player
 * config, sent to the license proxy with the custom data of the purchase, and the license taken
 * out of the JSON answer.
 */
@RunWith(RobolectricTestRunner::class)
class DrmTodayLicenseRequestTest {

    /**
     * Created before each test and stopped after it, so no request or port carries over between
     * tests.
     */
    private lateinit var server: HttpServer
    /**
     * The handler reads status and answer when the request arrives, so a test must set them before
     * calling executeKeyRequest.
     */
    private var status = 200
    private var answer = ""
    /**
     * These three are overwritten by every request and hold only the latest one.
     */
    private var requestPath: String? = null
    private var requestHeaders: Map<String, String> = emptyMap()
    private var requestBody = ByteArray(0)

    private val licence = byteArrayOf(1, 2, 3, 4, 5)
    private val keyId = UUID.fromString("0f1e2d3c-4b5a-6978-8796-a5b4c3d2e1f0")

    @Before
    fun startLicenseServer() {
        // Port 0 lets the system choose a free port, which configuration() and the tests read back
        // through server.address.port. A backlog of 0 means the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            requestPath = exchange.requestURI.path
            // Header names are lower-cased because HTTP treats them case-insensitively, and only
            // the first value of each header is kept for the lookups below.
            requestHeaders = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            requestBody = exchange.requestBody.readBytes()
            val bytes = answer.toByteArray()
            // The declared length is the byte count of the answer, matching what is written next.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            // use closes the response body, which finishes the exchange so the client's read
            // returns.
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun stopLicenseServer() {
        // A delay of 0 stops at once and frees the port before the next test starts.
        server.stop(0)
    }

    /**
     * The base URL ends in a slash; the default route appends "license-proxy-widevine/cenc/" to
     * it, as the first test's path check shows.
     */
    private fun configuration(): DrmTodayConfiguration.Builder =
        DrmTodayConfiguration.Builder("http://127.0.0.1:${server.address.port}/", "user-1", "session-1", "merchant-1", "asset-1", Drm.Widevine)

    private fun callback(configuration: DrmTodayConfiguration) =
        WidevineDrmTodayCallback(configuration, null, null, 5000, 5000, -1, null)

    @Test
    fun theLicenseRequestCarriesThePurchaseAndReturnsTheLicenseOfTheAnswer() {
        // The license travels base64-encoded in the JSON. Each supported track carries its key id
        // as base64 of the UUID's bytes, which the callback turns back into UUIDs.
        answer = JSONObject()
            .put("license", Base64.encodeToString(licence, Base64.NO_WRAP))
            .put("supported_tracks", org.json.JSONArray().put(JSONObject()
                .put("type", "SD")
                .put("key_id", Base64.encodeToString(com.branovex.android.drm.DrmUtils.getBytes(keyId), Base64.NO_WRAP))))
            .toString()
        val callback = callback(configuration().authToken("token-1").variantId("variant-1").get())
        val challenge = byteArrayOf(9, 8, 7)

        // An empty license URL in the key request makes the callback build the URL from the
        // configuration and attach the purchase data.
        val result = callback.executeKeyRequest(SdkConsts.WIDEVINE_UUID, ExoMediaDrm.KeyRequest(challenge, ""))

        assertArrayEquals(licence, result)
        assertEquals("/license-proxy-widevine/cenc/", requestPath)
        assertArrayEquals(challenge, requestBody)
        assertEquals("token-1", requestHeaders["x-dt-auth-token"])
        // The custom-data header is base64 of a JSON object holding the user, session, merchant,
        // asset and variant of the configuration.
        val customData = JSONObject(String(Base64.decode(requestHeaders["x-dt-custom-data"], Base64.DEFAULT)))
        assertEquals("user-1", customData.getString("userId"))
        assertEquals("session-1", customData.getString("sessionId"))
        assertEquals("merchant-1", customData.getString("merchant"))
        assertEquals("asset-1", customData.getString("assetId"))
        assertEquals("variant-1", customData.getString("variantId"))
        assertEquals(listOf(keyId), callback.supportedKeyIdsForLastRequest)
    }

    @Test
    fun aLicenseUrlOfTheKeyRequestIsUsedAsItIsWithoutPurchaseData() {
        answer = JSONObject().put("license", Base64.encodeToString(licence, Base64.NO_WRAP)).toString()
        val url = "http://127.0.0.1:${server.address.port}/own/license"

        // A non-empty URL in the key request is requested as given, so the path is /own/license
        // and no custom-data header is sent.
        callback(configuration().get()).executeKeyRequest(SdkConsts.WIDEVINE_UUID, ExoMediaDrm.KeyRequest(byteArrayOf(1), url))

        assertEquals("/own/license", requestPath)
        assertNull(requestHeaders["x-dt-custom-data"])
    }

    @Test
    fun aMobileConfigurationGoesToTheOnboardPathOfItsOwnUrl() {
        answer = JSONObject().put("license", Base64.encodeToString(licence, Base64.NO_WRAP)).toString()
        // With the mobile flag set, the request goes to the mobile URL plus "onboard/widevine/"
        // instead of the base URL.
        val configuration = configuration()
            .drmTodayMobile(true)
            .drmTodayMobileUrl("http://127.0.0.1:${server.address.port}/mobile/")
            .get()

        callback(configuration).executeKeyRequest(SdkConsts.WIDEVINE_UUID, ExoMediaDrm.KeyRequest(byteArrayOf(1), ""))

        assertEquals("/mobile/onboard/widevine/", requestPath)
    }

    @Test
    fun aRefusedRequestFailsWithTheHttpStatusAsErrorCode() {
        // A non-200 status makes the callback throw, carrying the status as errorCode and the
        // response body as customMessage.
        status = 403
        answer = "denied"

        try {
            callback(configuration().get()).executeKeyRequest(SdkConsts.WIDEVINE_UUID, ExoMediaDrm.KeyRequest(byteArrayOf(1), ""))
            fail("a refused license request must fail")
        } catch (e: DrmTodayException) {
            assertEquals(403, e.errorCode)
            assertEquals("denied", e.customMessage)
        }
    }

    @Test
    fun anAnswerWithoutLicenseIsAParsingError() {
        // A 200 answer whose JSON has no license field fails with errorCode 0 and a non-empty
        // message.
        answer = JSONObject().put("status", "ok").toString()

        try {
            callback(configuration().get()).executeKeyRequest(SdkConsts.WIDEVINE_UUID, ExoMediaDrm.KeyRequest(byteArrayOf(1), ""))
            fail("an answer without license must fail")
        } catch (e: DrmTodayException) {
            assertEquals(0, e.errorCode)
            assertFalse(e.message.isNullOrEmpty())
        }
    }
}
