/*
 * Checks the time labels and the ending-sheet window of the VOD progress state, against a fixed
 * duration of 500_000 ms.
 */
package dk.tv2.tv2play.ui.player.overlay.components.progress.vod

import dk.tv2.tv2play.deliverComposeState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerVodProgressUiStateTest {

    /**
     * JUnit makes a new instance for each test, so every test starts from this 500 s duration with
     * no progress carried over.
     */
    private val state = PlayerVodProgressUiState().apply { updateDurationMs(500_000L) }

    @After
    fun runMainLooper() = deliverComposeState()

    @Test
    fun `the player position is shown as time played and time left`() {
        state.updateProgressMs(200_000L)

        // 200_000 ms played is 3:20. The remaining label is the 300 s left, shown as "-5:00".
        assertEquals("3:20", state.progressLabel)
        assertEquals("-5:00", state.remainingLabel)
    }

    @Test
    fun `the ending sheet window is the last 31 seconds, not the very end`() {
        // 31 s left is inside the window. 32 s left is outside it, and at 0 s left the flag is off
        // again.
        state.updateProgressMs(500_000L - 31_000L)
        assertTrue(state.isInVideoEnding)

        state.updateProgressMs(500_000L - 32_000L)
        assertFalse(state.isInVideoEnding)

        state.updateProgressMs(500_000L)
        assertFalse(state.isInVideoEnding)
    }
}
