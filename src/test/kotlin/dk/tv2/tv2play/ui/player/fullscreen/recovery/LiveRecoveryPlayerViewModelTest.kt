/*
 * Checks that the live recovery player view model turns a stream URL and DRM token into its
 * UrlRequest, and that toggling playback flips the UI state and asks the player controls to stop
 * and then restart. The view model is built from the shared PlayerViewModelParts with a client
 * that throws on any call, so these paths must run without the backend. A listener on
 * parts.promoter records the control requests in the order they arrive.
 */
package dk.tv2.tv2play.ui.player.fullscreen.recovery

import dk.tv2.tv2play.deliverComposeState
import dk.tv2.tv2play.proxy
import dk.tv2.play.client.ApolloClientWrapper
import dk.tv2.player.core.contentloader.url.UrlRequest
import dk.tv2.player.core.controls.PlayerControls
import dk.tv2.tv2play.ui.player.fullscreen.PlayerViewModelParts
import dk.tv2.tv2play.ui.player.overlay.PlayerPlaybackState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LiveRecoveryPlayerViewModelTest {

    @After
    fun runMainLooper() = deliverComposeState()

    @Test
    fun `the recovery stream plays from its URL with the DRM it came with, and the play button stops and restarts it`() {
        val parts = PlayerViewModelParts(
            RuntimeEnvironment.getApplication(), proxy<ApolloClientWrapper> { throw UnsupportedOperationException(it) }
        )
        val vm = LiveRecoveryPlayerViewModel(
            parts.errorProvider, parts.adobeService, parts.subtitlesStateHolder,
            parts.volumeSettingsSetter, parts.promoter, parts.icIdInfoFactory, parts.timer,
            parts.entityExtendedByPathUseCase, parts.getPageInfoUseCase, parts.navigator,
            parts.encoder, parts.pageTitleProvider, parts.uriPathProvider, parts.icIdAdapter,
        )
        val requests = mutableListOf<String>()
        // The promoter is the same instance passed to the view model, so this listener sees the
        // requests that the toggle sends.
        parts.promoter.addListener(object : PlayerControls.Listener {
            override fun onStopRequested() { requests += "stop" }
            override fun onRestartRequested() { requests += "restart" }
        })

        // With null as the third argument, the request's licenseUrl comes out as an empty string.
        vm.loadBroadcast("https://recovery.example/live/tv2.m3u8", "token", null)
        assertEquals(UrlRequest("https://recovery.example/live/tv2.m3u8", drmToken = "token", licenseUrl = ""), vm.request)

        // onVideoPlaying comes first, so the first toggle starts from a playing state and stops.
        vm.onVideoPlaying()
        vm.onTogglePlayback()
        assertEquals(PlayerPlaybackState.STOPPED, vm.uiState.playbackState)
        vm.onTogglePlayback()
        assertEquals(PlayerPlaybackState.PLAYING, vm.uiState.playbackState)
        // Exactly one stop and then one restart are requested, matching the two toggles.
        assertEquals(listOf("stop", "restart"), requests)
    }
}
