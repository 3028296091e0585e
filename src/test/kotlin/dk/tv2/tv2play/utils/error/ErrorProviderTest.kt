/*
 * Checks which ErrorType ErrorProvider picks for network, login and playback failures, and when it
 * passes the other device's details on. The login proxy answers only hasValidCredentials, from the
 * mutable loggedIn flag, so a test can switch the login state between calls. The analytics logger
 * proxy returns null for every call.
 */
package dk.tv2.tv2play.utils.error

import dk.tv2.android.login.Tv2Login
import dk.tv2.android.login.exception.NoLoginCredentialsException
import dk.tv2.play.network.NoNetworkConnectionException
import dk.tv2.player.core.apollo.ApolloResponseError
import dk.tv2.player.core.apollo.errors.PlaybackErrorException
import dk.tv2.player.core.apollo.errors.PlaybackErrorType
import dk.tv2.tv2play.proxy
import dk.tv2.tv2play.utils.error.analytics.AnalyticsLogger
import dk.tv2.tv2play.utils.error.entity.AdditionalErrorInfo
import dk.tv2.tv2play.utils.error.entity.ErrorType
import dk.tv2.tv2play.utils.login.ActivityProvider
import dk.tv2.tv2play.utils.login.LoginHelper
import io.reactivex.rxjava3.exceptions.CompositeException
import java.net.ConnectException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ErrorProviderTest {

    /**
     * Read by the login proxy on every call, so changing it mid-test changes the answer at once.
     */
    private var loggedIn = false
    /**
     * The lambda receives the called name. It returns loggedIn for hasValidCredentials and throws
     * UnsupportedOperationException for any other name, so an unexpected call to the login fails
     * the test.
     */
    private val login = proxy<Tv2Login> { if (it == "hasValidCredentials") loggedIn else throw UnsupportedOperationException(it) }
    private val context = RuntimeEnvironment.getApplication()
    private val provider = ErrorProvider(
        DefaultErrorMessageProvider(context),
        ErrorLogger(proxy<AnalyticsLogger> { null }),
        LoginHelper(ActivityProvider(context), login)
    )

    private fun typeOf(error: Throwable) = provider.getTvPlayError(error).errorMessage.type

    /**
     * Wraps an ApolloResponseError with the given type, a fixed message and the given details,
     * which is the shape the playback tests feed in.
     */
    private fun playback(type: PlaybackErrorType?, details: String = "") =
        PlaybackErrorException(ApolloResponseError(type, "message", details))

    @Test
    fun `network failures, also the first of several, choose the offline dialog`() {
        assertEquals(ErrorType.OFFLINE, typeOf(ConnectException()))
        assertEquals(ErrorType.OFFLINE, typeOf(NoNetworkConnectionException()))
        // The network failure is the first of the two causes, and it wins over the login failure
        // that follows it.
        assertEquals(
            ErrorType.OFFLINE,
            typeOf(CompositeException(NoNetworkConnectionException(), NoLoginCredentialsException()))
        )
        assertEquals(ErrorType.LOGIN, typeOf(NoLoginCredentialsException()))
        // A throwable that matches no rule falls back to UNKNOWN.
        assertEquals(ErrorType.UNKNOWN, typeOf(IllegalStateException()))
    }

    @Test
    fun `playback rejections map to their dialogs`() {
        assertEquals(ErrorType.TOO_MANY_DEVICES, typeOf(playback(PlaybackErrorType.DEVICE_NOT_GRANTED)))
        assertEquals(ErrorType.CONCURRENCY, typeOf(playback(PlaybackErrorType.CONCURRENCY_LIMIT_VIOLATION)))
        assertEquals(ErrorType.CONTENT_NOT_AVAILABLE, typeOf(playback(PlaybackErrorType.EXPIRED)))
        // A geo-blocked stream is shown as a missing subscription.
        assertEquals(ErrorType.NO_SUBSCRIPTION, typeOf(playback(PlaybackErrorType.GEO_LOCATION_BLOCKED)))
        // A playback error with no type falls back to UNKNOWN.
        assertEquals(ErrorType.UNKNOWN, typeOf(playback(null)))
    }

    @Test
    fun `a refused licence asks to log in only when logged out`() {
        // While logged out, a refused licence gives INVALID_TOKEN. Once loggedIn is true, the same
        // error gives NO_SUBSCRIPTION.
        assertEquals(ErrorType.INVALID_TOKEN, typeOf(playback(PlaybackErrorType.LICENSE_NOT_GRANTED)))
        loggedIn = true
        assertEquals(ErrorType.NO_SUBSCRIPTION, typeOf(playback(PlaybackErrorType.LICENSE_NOT_GRANTED)))
    }

    @Test
    fun `only a duplicate live stream carries the other device's details`() {
        // The details text is passed through as additionalInfo.details, and the header is not
        // empty.
        val duplicate = provider.getTvPlayError(playback(PlaybackErrorType.DUPLICATE_LIVE_STREAM_VIOLATION, "Stuen TV"))
        assertEquals(ErrorType.DUPLICATE_LIVE_STREAM, duplicate.errorMessage.type)
        assertEquals("Stuen TV", duplicate.errorMessage.additionalInfo.details)
        assertTrue(duplicate.errorMessage.additionalInfo.header.isNotEmpty())

        // The same details on an EXPIRED error are dropped, and additionalInfo is Empty.
        val expired = provider.getTvPlayError(playback(PlaybackErrorType.EXPIRED, "Stuen TV"))
        assertEquals(AdditionalErrorInfo.Empty, expired.errorMessage.additionalInfo)
    }
}
