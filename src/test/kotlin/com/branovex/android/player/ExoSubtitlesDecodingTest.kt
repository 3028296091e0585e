package com.branovex.android.player

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.text.Subtitle
import com.google.android.exoplayer2.text.SubtitleDecoder
import com.google.android.exoplayer2.text.SubtitleOutputBuffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Subtitle parsing as the SDK's subtitle plugin sets it up: its decoder factory picks the decoder
 * for a track's MIME type (the relaxed TTML decoder, the DVB teletext decoder for the page named
 * in the track's initialization data) and the samples are decoded through the decoder's queues.
 */
@RunWith(RobolectricTestRunner::class)
class ExoSubtitlesDecodingTest {

    private val factory = ExoSubtitlesRendererPlugin().subtitleDecoderFactory

    private fun decode(decoder: SubtitleDecoder, sample: ByteArray): Subtitle {
        val input = decoder.dequeueInputBuffer()!!
        input.ensureSpaceForWrite(sample.size)
        input.data!!.put(sample)
        input.flip()
        input.timeUs = 0
        decoder.queueInputBuffer(input)
        val deadline = System.currentTimeMillis() + 5000
        var output: SubtitleOutputBuffer? = decoder.dequeueOutputBuffer()
        while (output == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            output = decoder.dequeueOutputBuffer()
        }
        return output!!
    }

    private fun textAt(subtitle: Subtitle, timeUs: Long): List<String> =
        subtitle.getCues(timeUs).map { it.text.toString() }

    @Test
    fun ttmlTimesWrittenWithACommaParseLikeTimesWithAPeriod() {
        val format = Format.Builder().setSampleMimeType("application/ttml+xml").build()
        val decoder = factory.createDecoder(format)
        val document = """
            <tt xmlns="http://www.w3.org/ns/ttml"><body><div>
            <p begin="00:00:01,500" end="00:00:03,250">Hej med dig</p>
            <p begin="00:00:04.000" dur="00:00:01,5">Farvel</p>
            </div></body></tt>
        """.trimIndent()

        val subtitle = decode(decoder, document.toByteArray())

        assertEquals(
            listOf(1_500_000L, 3_250_000L, 4_000_000L, 5_500_000L),
            (0 until subtitle.eventTimeCount).map { subtitle.getEventTime(it) }
        )
        assertEquals(listOf("Hej med dig"), textAt(subtitle, 2_000_000))
        assertEquals(emptyList<String>(), textAt(subtitle, 3_500_000))
        decoder.release()
    }

    @Test
    fun teletextShowsTheBoxedTextOfTheTracksPageOnlyAndMagazineZeroIsMagazineEight() {
        // Initialization data: magazine 0 (teletext's code for magazine 8), page 88.
        val format = Format.Builder()
            .setSampleMimeType("application/dvbttx")
            .setInitializationData(listOf(byteArrayOf(0, 0, 0x88.toByte())))
            .build()
        val decoder = factory.createDecoder(format)

        val page888 = pes(header(magazine = 8, page = 0x88), row(magazine = 8, row = 22, text = "xx\u000b\u000bHej\u000a\u000a yy"))
        val first = decode(decoder, page888)
        assertEquals(listOf("Hej"), textAt(first, 0))
        (first as SubtitleOutputBuffer).release()

        // A header of another page of the magazine ends page 888: its rows are not taken.
        val page889 = pes(header(magazine = 8, page = 0x89), row(magazine = 8, row = 20, text = "\u000b\u000bNej\u000a\u000a"))
        val second = decode(decoder, page889)
        assertEquals(listOf("Hej"), textAt(second, 0))
        decoder.release()
    }

    // DVB teletext (EN 300 472 / EN 300 706) as a PES payload, bytes in transmission bit order.

    private fun reverse(value: Int): Byte = (Integer.reverse(value and 0xFF) ushr 24).toByte()

    /** Hamming 8/4: the data bits stand at bits 1, 3, 5 and 7; the parity bits are left 0. */
    private fun ham(nibble: Int): Byte = reverse(
        ((nibble and 1) shl 1) or ((nibble shr 1 and 1) shl 3) or ((nibble shr 2 and 1) shl 5) or ((nibble shr 3 and 1) shl 7)
    )

    private fun packet(magazine: Int, packetNumber: Int, block: ByteArray): ByteArray {
        val address = (magazine and 0x07) or (packetNumber shl 3)
        return byteArrayOf(0x2C, 0xE4.toByte(), ham(address and 0x0F), ham(address shr 4)) + block
    }

    private fun header(magazine: Int, page: Int): ByteArray {
        val block = ByteArray(40) { reverse(' '.code) }
        block[0] = ham(page and 0x0F)
        block[1] = ham(page shr 4)
        for (i in 2..7) block[i] = ham(0)
        block[3] = ham(0x08) // C4: erase page
        block[5] = ham(0x08) // C6: subtitle page
        return packet(magazine, 0, block)
    }

    private fun row(magazine: Int, row: Int, text: String): ByteArray {
        val block = ByteArray(40) { i -> reverse(if (i < text.length) text[i].code else ' '.code) }
        return packet(magazine, row, block)
    }

    private fun pes(vararg units: ByteArray): ByteArray {
        var payload = byteArrayOf(0x10)
        for (unit in units) payload += byteArrayOf(0x03, unit.size.toByte()) + unit
        return payload
    }
}
