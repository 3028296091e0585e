/*
 * Checks derived flags of PlayerVodUiState: isPlaying and isAdPlaying follow the playback state,
 * and isSubtitlesButtonAvailable follows the subtitles state. It needs no Robolectric runner,
 * since it touches only plain state.
 */
package dk.tv2.tv2play.ui.player.overlay

import dk.tv2.tv2play.ui.player.fullscreen.vod.PlayerVodUiState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PlayerUiStateTest {

    @Test
    fun `an ad that plays counts as playing, an ad that buffers counts only as an ad`() {
        val state = PlayerVodUiState()

        state.updatePlaybackState(PlayerPlaybackState.PLAYING_AD)
        assertTrue(state.isPlaying)
        assertTrue(state.isAdPlaying)

        state.updatePlaybackState(PlayerPlaybackState.BUFFERING_AD)
        // Buffering an ad clears isPlaying but keeps isAdPlaying.
        assertFalse(state.isPlaying)
        assertTrue(state.isAdPlaying)

        state.updatePlaybackState(PlayerPlaybackState.PAUSED)
        assertFalse(state.isPlaying)
        assertFalse(state.isAdPlaying)
    }

    @Test
    fun `the subtitles button is offered only while subtitles are available or on`() {
        val state = PlayerVodUiState()
        // Sets each subtitles state in turn on one state object and keeps those that offer the
        // button. The expected list follows the enum's declaration order.
        val offered = PlayerSubtitlesState.values().filter {
            state.updateSubtitlesState(it)
            state.isSubtitlesButtonAvailable
        }

        assertEquals(listOf(PlayerSubtitlesState.ACTIVE, PlayerSubtitlesState.AVAILABLE), offered)
    }
}
