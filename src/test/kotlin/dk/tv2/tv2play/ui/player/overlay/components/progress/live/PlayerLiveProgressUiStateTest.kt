/*
 * Checks that live progress is the aired share of a programme: with start 3_600, stop 7_200 and
 * now 5_400, that is (5_400 − 3_600) / (7_200 − 3_600) = 0.5.
 */
package dk.tv2.tv2play.ui.player.overlay.components.progress.live

import dk.tv2.tv2play.deliverComposeState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerLiveProgressUiStateTest {

    @After
    fun runMainLooper() = deliverComposeState()

    @Test
    fun `live progress is the share of the programme already aired`() {
        val state = PlayerLiveProgressUiState()

        state.setProgress(start = 3_600, stop = 7_200, currentTimeSeconds = 5_400)

        assertEquals(0.5f, state.progress, 0.0001f)
    }
}
