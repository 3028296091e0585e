/*
 * Checks the three resolve overloads of CastLiveProgressResolver: the passed share of a live slot,
 * position over duration for on-demand video, and clamping of a raw fraction.
 */
package dk.tv2.tv2play.ui.cast

import org.junit.Assert.assertEquals
import org.junit.Test

class CastLiveProgressResolverTest {

    private val resolver = CastLiveProgressResolver()

    @Test
    fun `live progress is the share of the programme slot that has passed`() {
        assertEquals(0.25f, resolver.resolve(150, 100, 300), 0.0001f)
        assertEquals(0f, resolver.resolve(150, 300, 300), 0.0001f)
    }

    @Test
    fun `vod progress divides position by duration without integer truncation`() {
        assertEquals(0.25f, resolver.resolve(900_000L, 3_600_000L), 0.0001f)
        // 1 over 2 gives 0.5, which integer division would cut to 0.
        assertEquals(0.5f, resolver.resolve(1L, 2L), 0.0001f)
        // A zero duration yields 0 instead of a division error.
        assertEquals(0f, resolver.resolve(10L, 0L), 0.0001f)
    }

    @Test
    fun `a negative fraction is clamped to zero`() {
        assertEquals(0f, resolver.resolve(-0.2f), 0.0001f)
        assertEquals(0.4f, resolver.resolve(0.4f), 0.0001f)
    }
}
