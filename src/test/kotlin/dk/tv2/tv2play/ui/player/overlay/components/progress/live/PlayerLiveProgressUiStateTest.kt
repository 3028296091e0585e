package dk.tv2.tv2play.ui.player.overlay.components.progress.live

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayerLiveProgressUiStateTest {

    // The Compose state written here reaches Compose through the main looper, which Robolectric empties
    // after each test: run it now, or Compose's UI dispatcher waits in later tests for a post that is gone.
    @After
    fun runMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `live progress is the share of the programme already aired`() {
        val state = PlayerLiveProgressUiState()

        state.setProgress(start = 3_600, stop = 7_200, currentTimeSeconds = 5_400)

        assertEquals(0.5f, state.progress, 0.0001f)
    }
}
