package dk.tv2.player.core.player.presto

import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.emsg.EventMessage
import dk.tv2.player.core.player.Player
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Timed metadata (stream event messages) is held back while the player buffers and handed on, in
 * the order it came, once buffering ends.
 */
@RunWith(RobolectricTestRunner::class)
class MetaDataPromoterTest {

    @Test
    fun metadataArrivingWhileBufferingIsDeliveredInOrderAfterwards() {
        val received = mutableListOf<List<Metadata.Entry>>()
        val promoter = MetaDataPromoter()
        promoter.addListener(object : Player.MetaDataListener {
            override fun onMetadata(metaData: List<Metadata.Entry>) {
                received += metaData
            }
        })
        val first = listOf<Metadata.Entry>(message(1))
        val second = listOf<Metadata.Entry>(message(2))
        val third = listOf<Metadata.Entry>(message(3))

        promoter.onBufferingStarted()
        promoter.onMetadata(first)
        promoter.onMetadata(second)
        assertEquals(emptyList<Any>(), received)

        promoter.onBufferingFinished()
        promoter.onMetadata(third)
        assertEquals(listOf(first, second, third), received)

        // Nothing is delivered twice after a later buffering period.
        promoter.onBufferingStarted()
        promoter.onBufferingFinished()
        assertEquals(3, received.size)
    }

    private fun message(id: Long) = EventMessage("urn:scte:scte35:2014:xml+bin", "1", 2_000, id, byteArrayOf())
}
