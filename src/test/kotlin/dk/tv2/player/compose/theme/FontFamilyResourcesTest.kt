/*
 * Compares the literal font ids in the player library's R with the ids the linked resource table
 * gives the same names. It then resolves both font families through Compose's font resolver under
 * Robolectric.
 */
package dk.tv2.player.compose.theme

import android.graphics.Typeface
import androidx.compose.ui.text.font.createFontFamilyResolver
import dk.tv2.player.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FontFamilyResourcesTest {

    @Test
    fun `the player's fonts load at the ids that the hand-written R holds`() {
        val context = RuntimeEnvironment.getApplication()
        val resources = context.resources

        // The player library's R holds literal ids: the linked table must give these names the same ids.
        assertEquals(
            resources.getIdentifier("player_alrightsans_lt_regular", "font", context.packageName),
            R.font.player_alrightsans_lt_regular
        )
        assertEquals(
            resources.getIdentifier("player_alrightsans_lt_bold", "font", context.packageName),
            R.font.player_alrightsans_lt_bold
        )
        // Resolving loads the font files, so a wrong id or an unreadable font fails here instead
        // of on a screen.
        val resolver = createFontFamilyResolver(context)
        listOf(alrightSansLtRegular, alrightSansLtBold).forEach { family ->
            assertTrue(resolver.resolve(family).value is Typeface)
        }
    }
}
