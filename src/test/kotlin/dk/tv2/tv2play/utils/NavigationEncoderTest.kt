/*
 * Checks that NavigationEncoder turns a page path into a route-safe argument and decodes it back,
 * and that it refuses input that is not url-safe base64.
 */
package dk.tv2.tv2play.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationEncoderTest {

    private val encoder = NavigationEncoder()

    @Test
    fun `a page path survives a navigation route as an argument`() {
        // Holds a slash, a query mark and a non-ASCII letter.
        val path = "/programmer/drama?sort=a-å"
        val encoded = encoder.encode(path)

        // The encoded form has no /, ? or +, and it decodes to the exact path. encodeUri instead
        // percent-encodes / as %2F and ? as %3F.
        assertFalse(encoded.contains('/') || encoded.contains('?') || encoded.contains('+'))
        assertEquals(path, encoder.decode(encoded))
        assertEquals("a%2Fb%3Fc", encoder.encodeUri("a/b?c"))
    }

    @Test(expected = IllegalArgumentException::class)
    fun `a route argument that is not url-safe base64 is refused`() {
        // The space and the ! are outside the url-safe base64 alphabet, so decode throws
        // IllegalArgumentException.
        encoder.decode("not base64!")
    }
}
