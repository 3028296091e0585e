/*
 * Checks that CloudMessagingHandler registers a push token only when it differs from the stored
 * one, or after the token has been unregistered. Every getDeviceId call is counted as a
 * registration, and the stored token is read back from CloudMessagingStorage on its own
 * preferences file. The Adobe service is built over stub info that answers with fixed values.
 */
package dk.tv2.tv2play.utils.fcm

import android.content.Context
import dk.tv2.play.adobe.AdobeCampaignWrapper
import dk.tv2.play.adobe.AdobeService
import dk.tv2.play.adobe.AdobeWrapper
import dk.tv2.play.adobe.MediaWrapper
import dk.tv2.play.adobe.model.ApplicationInfo
import dk.tv2.play.adobe.model.TrackingAccount
import dk.tv2.play.adobe.provider.AdobeInfoProvider
import dk.tv2.play.adobe.provider.AdobePageProvider
import dk.tv2.player.core.utils.device.DeviceIdProvider
import dk.tv2.tv2play.utils.storage.CloudMessagingStorage
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CloudMessagingHandlerTest {

    /** Counts registrations: the device id is read only when a token is registered. */
    private class CountingDeviceIdProvider : DeviceIdProvider {
        /**
         * Rises by one on every getDeviceId call.
         */
        var reads = 0
        override fun getDeviceId(): String = "device-1".also { reads++ }
        override fun getDeviceName(): String = "Pixel"
    }

    private object NoInfo : AdobeInfoProvider {
        override fun getApplicationInfo(): ApplicationInfo = TODO()
        override fun getTestGroup(): String = ""
        override fun getUserForTracking(): Single<TrackingAccount> = Single.never()
        override fun isAppInstalled(packageName: String) = false
        override fun isCastConnected() = false
        override fun isCurrentProfileRestricted() = false
        override fun getCurrentProfileId() = 0
        override fun getProfilesCount() = "0"
        override fun isFavorite(guid: String) = false
        override fun isFromNotification() = false
    }

    /**
     * A separate preferences file, so the stored token starts empty and does not mix with other
     * storage.
     */
    private val preferences = RuntimeEnvironment.getApplication()
        .getSharedPreferences("fcm-test", Context.MODE_PRIVATE)
    private val storage = CloudMessagingStorage(preferences)
    private val deviceIds = CountingDeviceIdProvider()
    private val handler = CloudMessagingHandler(
        storage,
        deviceIds,
        AdobeCampaignWrapper(),
        AdobeService(AdobeWrapper(), AdobePageProvider(), NoInfo, MediaWrapper())
    )

    @Test
    fun `a token is registered once until it changes or is unregistered`() {
        handler.registerToken("token-1", "user-1")
        // The same token and user a second time causes no second registration, so the count stays
        // 1.
        handler.registerToken("token-1", "user-1")
        assertEquals(1, deviceIds.reads)
        assertEquals("token-1", storage.getToken())

        // A different token registers again and replaces the stored one.
        handler.registerToken("token-2", "user-1")
        assertEquals(2, deviceIds.reads)
        assertEquals("token-2", storage.getToken())

        handler.unregisterToken()
        // After unregisterToken, the same token counts as new and is registered a third time.
        handler.registerToken("token-2", "user-1")
        assertEquals(3, deviceIds.reads)
    }
}
