/*
 * Checks PopupChannels.isPopUpChannel against a list of guids.
 */
package dk.tv2.tv2play.ui.live

import org.junit.Assert.assertEquals
import org.junit.Test

class PopupChannelsTest {

    @Test
    fun `guids with PLAY or POPUP are pop-up channels, except the three regular PLAY channels`() {
        // The mix covers the three PLAY guids that are excluded, PLAY4 and a two-digit PLAY10, a
        // POPUP guid, an unrelated guid and a lowercase play5. The lowercase one is not picked, so
        // the match is case-sensitive.
        val guids = listOf("PLAY1", "PLAY2", "PLAY3", "PLAY4", "PLAY10", "POPUP-EM", "NEWS", "play5")

        val popUps = guids.filter { PopupChannels.isPopUpChannel(it) }

        assertEquals(listOf("PLAY4", "PLAY10", "POPUP-EM"), popUps)
    }
}
