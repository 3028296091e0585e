/*
 * Checks that SubtitlesStateHolder emits only selections made with setSelected: setEnabled changes
 * selectedOption to ON without emitting, while setSelected(OFF) both changes it and emits OFF
 * once.
 */
package dk.tv2.tv2play.ui.dialogs

import org.junit.Assert.assertEquals
import org.junit.Test

class SubtitlesStateHolderTest {

    @Test
    fun `a choice from the dialog reaches the players, a change reported by a player does not`() {
        val holder = SubtitlesStateHolder()
        val observer = holder.observe().test()

        assertEquals(SubtitlesOption.OFF, holder.selectedOption())

        holder.setEnabled()
        assertEquals(SubtitlesOption.ON, holder.selectedOption())
        observer.assertNoValues()

        holder.setSelected(SubtitlesOption.OFF)
        assertEquals(SubtitlesOption.OFF, holder.selectedOption())
        observer.assertValuesOnly(SubtitlesOption.OFF)
    }
}
