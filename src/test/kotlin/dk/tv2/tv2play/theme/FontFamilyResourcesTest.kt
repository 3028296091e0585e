/*
 * Resolves each of the app's three Compose font families through a resolver built on the test
 * application, which fails the test unless every family loads as a platform Typeface from its
 * linked resources.
 */
package dk.tv2.tv2play.theme

import android.graphics.Typeface
import androidx.compose.ui.text.font.createFontFamilyResolver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FontFamilyResourcesTest {

    @Test
    fun `the app's font families load their fonts from the linked resources`() {
        // The resolver is tied to the application context so it can open the font resources the
        // families refer to.
        val resolver = createFontFamilyResolver(RuntimeEnvironment.getApplication())

        // A font that can't be loaded makes the resolver throw instead of falling back.
        listOf(Tv2Regular, Tv2Medium, tv2Bold).forEach { family ->
            assertTrue(resolver.resolve(family).value is Typeface)
        }
    }
}
