/*
 * Runs a cast session end to end under Robolectric. ShadowCastContext and ShadowSessionManager
 * take the cast framework's place, and the backend from standInBackend() serves the title. The
 * test selects the only non-default media route and starts a VOD through the cast manager. It then
 * builds CastControlsViewModel over that manager and drives play, pause, seek and session end from
 * the controls. idle runs the main looper after each action, so work posted there has run before
 * the next assertion.
 */
package dk.tv2.tv2play.cast

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import dk.tv2.tv2play.adobeService
import dk.tv2.tv2play.apollo.usecase.entity.EntityUseCase
import dk.tv2.tv2play.apollo.usecase.user.ContinueWatchingStorage
import dk.tv2.tv2play.awaitEquals
import dk.tv2.tv2play.castManager
import dk.tv2.tv2play.errorProvider
import dk.tv2.tv2play.playerSubtitlesManager
import dk.tv2.tv2play.standInBackend
import dk.tv2.tv2play.ui.cast.CastControlsViewModel
import dk.tv2.tv2play.ui.cast.CastLiveProgressResolver
import dk.tv2.tv2play.ui.cast.CastTimeFormatter
import dk.tv2.tv2play.ui.dialogs.SubtitlesStateHolder
import dk.tv2.tv2play.utils.mapper.ParentalGuidanceMapper
import dk.tv2.tv2play.utils.time.TimeProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.cast.ShadowCastContext
import stubs.cast.ShadowSessionManager
import java.util.concurrent.Executors

/** Job: casting a title (the cast framework and the receiver "Stue" are the stand-in in stubs/cast). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCastContext::class, ShadowSessionManager::class])
class CastingTest {

    private val context = RuntimeEnvironment.getApplication()
    private val backend = standInBackend()

    @After
    fun tearDown() {
        backend.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `a title cast to the receiver plays, pauses, seeks and stops from the cast controls`() {
        playerSubtitlesManager(context)
        // as PlayApplication does
        CastContext.getSharedInstance(context, Executors.newSingleThreadExecutor())
        val manager = castManager(context)
        idle()

        // the chooser's list: the routes other than the phone's own
        val router = MediaRouter.getInstance(context)
        // The default route is the phone's own; filtering it out leaves only the receiver that the
        // shadows provide.
        val routes = router.routes.filterNot { it.isDefault }
        assertEquals(listOf("Stue"), routes.map { it.name })
        router.selectRoute(routes.single())
        idle()
        assertTrue(manager.isCastDeviceConnected)
        assertEquals("Stue", manager.getCastDeviceName())

        // Starts the title mo-1, the same guid that the view model's SavedStateHandle names below.
        manager.startCastingVod("mo-1", 60_000)
        idle()
        assertEquals("mo-1", manager.castContentId)
        assertTrue(manager.isCastPlayingVideo())

        val viewModel = CastControlsViewModel(
            SavedStateHandle(mapOf("key.video_guid" to "mo-1")), EntityUseCase(backend.client), TimeProvider(),
            CastTimeFormatter(), CastLiveProgressResolver(), adobeService(), errorProvider(context), ParentalGuidanceMapper(),
            manager, SubtitlesStateHolder(), ContinueWatchingStorage(),
        )
        // initializedModel is filled only after the entity loads from the backend through
        // EntityUseCase, so the test waits for it instead of reading it at once.
        awaitEquals(true) { viewModel.initializedModel.value != null }
        val controls = viewModel.initializedModel.value!!
        assertEquals("Sidste tog", controls.playbackState.title)
        assertTrue(controls.playbackState.isPlaying)

        controls.onPlayPauseClicked()
        idle()
        assertEquals(MediaStatus.PLAYER_STATE_PAUSED, manager.getCastMediaClientStatus())
        assertFalse(controls.playbackState.isPlaying)

        // half of the film's 6000 seconds
        controls.onProgressChangedByUser(0.5f)
        controls.onProgressChangeFinished()
        idle()
        // 0.5 of 6000 seconds is 3000 seconds, which the media status reports in milliseconds as
        // 3_000_000.
        assertEquals(3_000_000L, CastContext.getSharedInstance()!!.sessionManager.currentCastSession!!.remoteMediaClient!!.mediaStatus!!.streamPosition)

        controls.onPlayPauseClicked()
        idle()
        assertEquals(MediaStatus.PLAYER_STATE_PLAYING, manager.getCastMediaClientStatus())

        // Ending the session is expected to disconnect the manager and to make the view model set
        // closeScreen.
        manager.endCurrentSession()
        idle()
        assertFalse(manager.isCastDeviceConnected)
        assertNotNull(viewModel.closeScreen)
        // Called directly because the view model was constructed by hand, with no owner to clear
        // it.
        viewModel.onCleared()
    }
}
