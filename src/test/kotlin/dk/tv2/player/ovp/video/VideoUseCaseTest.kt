/*
 * A LocalGraphQlServer answers the play_android_media operation with a fixed media response and
 * records each request body. Fixed device, capability and credential objects feed a VideoUseCase
 * built over the app's own Apollo client. The first test checks both directions: what the query
 * sends, and how each returned stream is mapped. The second test checks that a null media yields
 * an empty list.
 */
package dk.tv2.player.ovp.video

import com.apollographql.apollo3.ApolloClient
import com.branovex.android.drm.SecurityLevel
import dk.tv2.play.client.LocalGraphQlServer
import dk.tv2.player.core.apollo.ApolloClientWrapper
import dk.tv2.player.core.stream.StreamType
import dk.tv2.player.core.token.IUserCredentialsProvider
import dk.tv2.player.core.token.LogoutListener
import dk.tv2.player.core.token.UserCredentials
import dk.tv2.player.core.token.UserCredentialsCoroutinesService
import dk.tv2.player.core.token.UserCredentialsService
import dk.tv2.player.core.utils.device.DeviceIdProvider
import dk.tv2.player.core.utils.player.capabilities.PlaybackCapabilities
import dk.tv2.player.mobile.type.Codec
import dk.tv2.player.mobile.type.DynamicRange
import dk.tv2.player.ovp.OvpRequest
import dk.tv2.player.ovp.playback.DefaultMediaDataSource
import dk.tv2.player.ovp.token.RefreshTokenUseCase
import io.reactivex.rxjava3.core.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A guid request becomes video streams through the player's own media query: the device and its
 * capabilities go to the backend, and each returned stream comes back with its DRM licence, resume
 * position, concurrency lock and stream type.
 */
class VideoUseCaseTest {

    /**
     * Answers only the play_android_media operation, with MEDIA_RESPONSE, and keeps the request
     * bodies for requestsFor.
     */
    private val server = LocalGraphQlServer(mapOf("play_android_media" to MEDIA_RESPONSE))

    /**
     * Always yields empty credentials; the listener and service setters do nothing.
     */
    private val credentials = object : IUserCredentialsProvider {
        override fun addListener(listener: LogoutListener) = Unit
        override fun removeListener(listener: LogoutListener) = Unit
        override fun getUserCredentials(): Single<UserCredentials> = Single.just(UserCredentials.EMPTY)
        override fun setService(userCredentialsService: UserCredentialsService) = Unit
        override fun setCoroutinesService(userCredentialsService: UserCredentialsCoroutinesService) = Unit
    }

    private val device = object : DeviceIdProvider {
        override fun getDeviceId() = "device-1"
        override fun getDeviceName() = "Pixel 8"
    }

    /**
     * The request assertions below match getSupportedCodecs and getSupportedResolutions exactly.
     * The single codec and resolution flags are not checked against anything.
     */
    private val capabilities = object : PlaybackCapabilities {
        override fun isVideoHEVCCapable() = true
        override fun isVideoAVCCapable() = true
        override fun isVideoAV1Capable() = false
        override fun isVideo720pSupported() = true
        override fun isVideo1080pSupported() = true
        override fun isVideo2160pSupported() = false
        override fun isHdr10Supported() = false
        override fun isAudioAC3Capable() = false
        override fun isAudioAACCapable() = true
        override fun hasWidevineSupport() = true
        override fun getWidevineSecurityLevel() = SecurityLevel.SECURE_MEDIA_PATH
        override fun getSupportedCodecs() = listOf(Codec.H264, Codec.H265)
        override fun getSupportedResolutions() = listOf("720p", "1080p")
        override fun getSupportedDynamicRanges() = listOf(DynamicRange.SDR)
    }

    /**
     * JUnit creates a new test instance per test, so each test gets its own server and a use case
     * pointed at that server's URL.
     */
    private val useCase = VideoUseCase(
        RefreshTokenUseCase(credentials),
        DefaultMediaDataSource(
            ApolloClientWrapper(ApolloClient.Builder().serverUrl(server.url).build()),
            device,
            capabilities
        ),
        credentials
    )

    @After
    fun tearDown() = server.close()

    @Test
    fun guidRequestIsResolvedToStreamsWithDrmPositionAndLock() {
        // The request holds only "42", yet the query carries the guid r7-program-42, so the use
        // case rewrites the id before querying. The start position of 90 000 ms comes back as the
        // first stream's positionMs.
        val streams = useCase.getVideo(OvpRequest("42", startPosition = 90_000)).blockingGet()

        // single() also asserts that exactly one media query was sent.
        val request = server.requestsFor("play_android_media").single()
        assertTrue(request.contains("\"guid\":\"r7-program-42\""))
        assertTrue(request.contains("\"deviceId\":\"device-1\""))
        assertTrue(request.contains("\"deviceDescription\":\"Pixel 8\""))
        assertTrue(request.contains("\"codec\":[\"H264\",\"H265\"]"))
        assertTrue(request.contains("\"resolution\":[\"720p\",\"1080p\"]"))
        assertTrue(request.contains("\"drm\":[\"WIDEVINE\"]"))

        // There is one mapped stream per entry in the response's streams array, in the same order.
        assertEquals(2, streams.size)
        val dash = streams[0]
        assertEquals("https://cdn.example/dash.mpd", dash.url)
        assertEquals("https://drm.example/widevine", dash.licenseUrl)
        assertEquals("drm-token", dash.drmToken)
        assertEquals(90_000L, dash.positionMs)
        // The first stream's only LAR value is IGNORE, which maps to StreamType.Unknown.
        assertEquals(StreamType.Unknown, dash.type)
        // The CODEC capability's values are joined with an underscore: [H264, H265] becomes
        // H264_H265.
        assertEquals("H264_H265", dash.capabilities.codec)
        // The URL, token and update interval come from the media-level concurrency object of the
        // response.
        assertEquals("https://lock.example/lock", dash.concurrency.url)
        assertEquals("lock-token", dash.concurrency.body.token)
        assertEquals(30, dash.concurrency.updateInterval)
        assertEquals("da", dash.subtitles.single().languageCode)
        // The thumbnails URL is taken from trickmode.webVideoTextTracksFormatUrl.
        assertEquals("https://cdn.example/thumbs.vtt", dash.thumbnailsUrl)

        // A stream whose ad insertion capability is the client-side Velnodex one goes to the
        // Velnodex controller.
        assertEquals(StreamType.Velnodex, streams[1].type)
    }

    @Test
    fun missingMediaGivesNoStreams() {
        // A second server that answers with media null; use closes it when the block ends.
        LocalGraphQlServer(mapOf("play_android_media" to """{"data":{"media":null}}""")).use { empty ->
            val emptyUseCase = VideoUseCase(
                RefreshTokenUseCase(credentials),
                DefaultMediaDataSource(
                    ApolloClientWrapper(ApolloClient.Builder().serverUrl(empty.url).build()),
                    device,
                    capabilities
                ),
                credentials
            )

            // A null media maps to an empty list, not an error.
            assertEquals(emptyList<Any>(), emptyUseCase.getVideo(OvpRequest("r7-program-7")).blockingGet())
        }
    }

    private companion object {
        /**
         * Two streams: one with a CODEC capability and an IGNORE LAR capability, and one with a
         * single LAR capability. Both carry the same DRM licence and no ad.
         */
        const val MEDIA_RESPONSE = """{"data":{"media":{"__typename":"Media",
            "streams":[
              {"url":"https://cdn.example/dash.mpd","format":"DASH_SINGLE_PERIOD",
               "capabilities":[{"capabilityType":"CODEC","values":["H264","H265"]},
                               {"capabilityType":"LAR","values":["IGNORE"]}],
               "drmLicense":{"url":"https://drm.example/widevine","drm":"WIDEVINE","token":"drm-token"},
               "ad":null},
              {"url":"https://cdn.example/ssai.mpd","format":"DASH_MULTI_PERIOD",
               "capabilities":[{"capabilityType":"LAR","values":["VELNODEX_CS"]}],
               "drmLicense":{"url":"https://drm.example/widevine","drm":"WIDEVINE","token":"drm-token"},
               "ad":null}],
            "subtitles":[{"url":"https://cdn.example/da.vtt","closedCaptions":false,"languageCode":"da","useAsDefault":true}],
            "duration":1800,
            "trickmode":{"webVideoTextTracksFormatUrl":"https://cdn.example/thumbs.vtt"},
            "concurrency":{"url":"https://lock.example/lock",
              "body":{"guid":"r7-program-42","token":"lock-token","progress":0,"userAction":null},
              "updateInterval":30}}}}"""
    }
}
