/*
 * Feeds deep links and app links to DeepLinkParser and checks the guid or path it derives;
 * android.net.Uri needs the Robolectric runner. A guid query parameter wins outright. Otherwise
 * the numeric id and the type together pick a channel guid or a series or programme guid, and
 * anything else gives null.
 */
package dk.tv2.tv2play.utils.scheme

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkParserTest {

    private val parser = DeepLinkParser()

    private fun guidOf(link: String) = parser.deepLinkToGuid(Uri.parse(link))

    @Test
    fun `a guid parameter is taken as it is, before any legacy id`() {
        assertEquals("abc-123", guidOf("tv2play://play?guid=abc-123&id=1&type=broadcast"))
    }

    @Test
    fun `legacy channel ids become live guids and unknown channels none`() {
        assertEquals("TV2", guidOf("tv2play://play?id=1&type=broadcast"))
        assertEquals("TV2NEWS", guidOf("tv2play://play?id=4&type=station"))
        assertEquals("TV2SPORT", guidOf("tv2play://play?id=83&type=broadcast"))
        // Id 2 with a channel type names no known channel, so the answer is null rather than some
        // guid.
        assertNull(guidOf("tv2play://play?id=2&type=broadcast"))
    }

    @Test
    fun `legacy series and programme ids become on-demand guids`() {
        assertEquals("r7-series-12", guidOf("tv2play://play?id=12&type=series"))
        assertEquals("r7-program-12", guidOf("tv2play://play?id=12&type=program"))
    }

    @Test
    fun `a legacy link without a numeric id or a type gives no guid`() {
        assertNull(guidOf("tv2play://play?id=12a&type=series"))
        assertNull(guidOf("tv2play://play?id=&type=series"))
        // This id is too large for an Int, and it gives no guid either.
        assertNull(guidOf("tv2play://play?id=99999999999&type=broadcast"))
        assertNull(guidOf("tv2play://play?id=12"))
        assertNull(guidOf("tv2play://play"))
    }

    @Test
    fun `an app link is read as its page path`() {
        assertEquals("/serier/koekkenet", parser.appLinkToPath(Uri.parse("https://streaming.example/serier/koekkenet")))
    }
}
