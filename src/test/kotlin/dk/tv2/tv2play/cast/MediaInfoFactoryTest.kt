/*
 * Tests MediaInfoFactory in two parts. createMediaInfo uses the guid as the content id, with the
 * given stream type. createMediaLoadOptions sets the start position and autoplay, and writes
 * TV2ReceiverCustomData as JSON under the receiver's key names, which often differ from the Kotlin
 * property names. customData gives every field a distinct value, so each JSON key can be traced
 * back to its property.
 */
package dk.tv2.tv2play.cast

import com.google.android.gms.cast.MediaInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaInfoFactoryTest {

    private val factory = MediaInfoFactory()

    private fun customData(profile: ProfileCustomData?) = TV2ReceiverCustomData(
        accessToken = "token",
        castDeviceModel = "Chromecast",
        sourceId = "device-1",
        traceId = "trace-1",
        userId = "user-1",
        appName = "android",
        version = "6.2.0",
        subtitles = true,
        initialCastModel = "Pixel",
        deviceIdentifier = "ad-id",
        limitAdTracking = "0",
        deviceType = "gaid",
        typeOfStart = "manual",
        profile = profile
    )

    @Test
    fun `the media is the guid with its stream type`() {
        val live = factory.createMediaInfo("guid-1", MediaInfo.STREAM_TYPE_LIVE)
        assertEquals("guid-1", live.contentId)
        assertEquals(MediaInfo.STREAM_TYPE_LIVE, live.streamType)
    }

    @Test
    fun `load options start at the position and carry the receiver's field names`() {
        val options = factory.createMediaLoadOptions(
            75_000L,
            customData(ProfileCustomData(profileId = 3, profileToken = "p-token", restricted = true, visitorId = "v-1"))
        )
        assertEquals(75_000L, options.playPosition)
        assertTrue(options.autoplay)

        val json = options.customData!!
        assertEquals("token", json.getString("accessToken"))
        // castDeviceModel goes out as deviceName. Likewise sourceId becomes deviceUid, appName
        // platform, subtitles subtitlesEnabled, initialCastModel modelName, deviceIdentifier
        // resettableDeviceId, and typeOfStart playbackInitiationType.
        assertEquals("Chromecast", json.getString("deviceName"))
        assertEquals("device-1", json.getString("deviceUid"))
        assertEquals("android", json.getString("platform"))
        assertTrue(json.getBoolean("subtitlesEnabled"))
        assertEquals("Pixel", json.getString("modelName"))
        assertEquals("ad-id", json.getString("resettableDeviceId"))
        assertEquals("manual", json.getString("playbackInitiationType"))
        val profile = json.getJSONObject("profile")
        assertEquals(3, profile.getInt("profileId"))
        assertEquals("p-token", profile.getString("profileToken"))
        assertTrue(profile.getBoolean("restricted"))
        assertEquals("v-1", profile.getString("visitorId"))
    }

    @Test
    fun `without a profile the custom data has no profile`() {
        val json = factory.createMediaLoadOptions(0L, customData(profile = null)).customData!!
        // Passes whether profile is left out or written as JSON null, so either encoding of a
        // missing profile is accepted.
        assertFalse(json.has("profile") && !json.isNull("profile"))
    }
}
