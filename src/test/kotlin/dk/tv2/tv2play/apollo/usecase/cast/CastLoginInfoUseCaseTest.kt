/*
 * Checks that CastLoginInfoUseCase builds the data handed to a cast receiver from four sources:
 * the login credentials, the device id provider, the playback start type and the repository's
 * current profile. Each test builds the use case through useCase. That wires a Tv2Login proxy that
 * answers only getValidCredentials, with the given Single, so any other login call fails the test
 * with UnsupportedOperationException. The second test shows that a failing credentials Single
 * turns into empty strings rather than an error, and casting still goes ahead.
 */
package dk.tv2.tv2play.apollo.usecase.cast

import dk.tv2.android.login.Tv2Login
import dk.tv2.android.login.credentials.LoginCredentials
import dk.tv2.android.login.credentials.Profile as LoginProfile
import dk.tv2.android.login.credentials.emptyLoginCredentials
import dk.tv2.play.data.profile.Avatar
import dk.tv2.play.data.profile.Profile
import dk.tv2.player.core.PlayerInitiationType
import dk.tv2.player.core.utils.device.DeviceIdProvider
import dk.tv2.tv2play.apollo.usecase.ad.AdClientProvider
import dk.tv2.tv2play.apollo.usecase.player.PlayerSubtitlesUseCase
import dk.tv2.tv2play.cast.ProfileCustomDataProvider
import dk.tv2.tv2play.playerSubtitlesManager
import dk.tv2.tv2play.profileRepository
import dk.tv2.tv2play.proxy
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CastLoginInfoUseCaseTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The current profile is set once for the class, so profileId 8 and profile-token in the
     * results come from the repository, not from the login credentials.
     */
    private val repository = profileRepository(context).apply {
        currentProfile = Profile(
            profileId = 8, name = "Bo", restricted = true, profileToken = "profile-token",
            avatarId = "a8", avatar = Avatar("a8", "avatar 8", "")
        )
    }

    private fun useCase(credentials: Single<LoginCredentials>): CastLoginInfoUseCase {
        // Runs before CastLoginInfoUseCase is constructed, and its result is discarded, so
        // whatever it sets up on context exists before the use case needs it.
        playerSubtitlesManager(context)
        return CastLoginInfoUseCase(
            tv2Login = proxy<Tv2Login> { if (it == "getValidCredentials") credentials else throw UnsupportedOperationException(it) },
            subtitlesUseCase = PlayerSubtitlesUseCase(),
            adClientProvider = AdClientProvider(context, Schedulers.trampoline()),
            deviceIdProvider = object : DeviceIdProvider {
                override fun getDeviceId() = "device-1"
                override fun getDeviceName() = "Pixel"
            },
            profileCustomDataProvider = ProfileCustomDataProvider(repository)
        )
    }

    @Test
    fun `the receiver gets the user's token and ids, the device and the current profile`() {
        // Only accessToken and profile differ from emptyLoginCredentials(). The profile's
        // convivaId is expected back as traceId, and its adobeVid as the receiver profile's
        // visitorId.
        val credentials = emptyLoginCredentials().copy(
            accessToken = "access",
            profile = LoginProfile(id = "user-1", convivaId = "trace-1", adobeVid = "visitor-1")
        )
        val data = useCase(Single.just(credentials))
            .getCastLoginInfo(PlayerInitiationType.BUTTON_TO_START_OVER, "Chromecast Ultra")
            .blockingGet()

        assertEquals("access", data.accessToken)
        assertEquals("user-1", data.userId)
        assertEquals("trace-1", data.traceId)
        assertEquals("device-1", data.sourceId)
        assertEquals("Chromecast Ultra", data.initialCastModel)
        // BUTTON_TO_START_OVER is expected to map to the receiver's "timeshifted" start type,
        // while MANUAL maps to "manual" in the next test.
        assertEquals("timeshifted", data.typeOfStart)
        assertEquals(8, data.profile!!.profileId)
        assertEquals("profile-token", data.profile!!.profileToken)
        assertEquals("visitor-1", data.profile!!.visitorId)
    }

    @Test
    fun `a failed login still casts, with empty credentials`() {
        // Single.error stands for a failed login. blockingGet returning a value at all shows the
        // use case turns that error into empty credentials.
        val data = useCase(Single.error(IllegalStateException("no login")))
            .getCastLoginInfo(PlayerInitiationType.MANUAL, "Chromecast")
            .blockingGet()

        assertEquals("", data.accessToken)
        assertEquals("", data.userId)
        assertEquals("manual", data.typeOfStart)
        // The profile object still comes from the repository, but with no login profile its
        // visitorId is empty.
        assertFalse(data.profile!!.visitorId.isNotEmpty())
    }
}
