package dk.tv2.player.core.subtitles

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The viewer's subtitle choice: kept across sessions, and overridden only while a title enforces
 * subtitles.
 */
@RunWith(RobolectricTestRunner::class)
class SubtitleStateTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun manager() = SubtitlesManager(SubtitleStatePrefs(context), SubtitleStateEnforced())

    @Test
    fun choiceIsStoredAndEnforcementOverridesItOnlyWhileActive() {
        val manager = manager()
        assertFalse(manager.isSubtitlesEnabled())

        manager.enableSubtitles()
        assertTrue(manager().isSubtitlesEnabled())

        manager.disableSubtitles()
        manager.enforceSubtitles()
        assertTrue(manager.isSubtitlesEnabled())
        // The viewer's choice is left alone while enforced.
        manager.enableSubtitles()
        manager.unforceSubtitles()
        assertFalse(manager.isSubtitlesEnabled())
        assertFalse(manager().isSubtitlesEnabled())
    }
}
