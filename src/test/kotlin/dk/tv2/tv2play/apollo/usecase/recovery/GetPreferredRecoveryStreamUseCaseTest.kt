/*
 * Tests GetPreferredRecoveryStreamUseCase's choice of stream. A stream of type dash wins at any
 * position; otherwise the first stream is returned; a broadcast with no streams gives null.
 */
package dk.tv2.tv2play.apollo.usecase.recovery

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GetPreferredRecoveryStreamUseCaseTest {

    private val useCase = GetPreferredRecoveryStreamUseCase()

    private val hls = RecoveryBroadcast.RecoveryStream("HLS", "https://nod.example/hls.m3u8")
    private val dash = RecoveryBroadcast.RecoveryStream("dash", "https://nod.example/dash.mpd", "token", "https://drm.example")

    private fun broadcast(vararg streams: RecoveryBroadcast.RecoveryStream) =
        RecoveryBroadcast("g1", "Nyheder", null, streams.toList())

    @Test
    fun `a dash stream is chosen wherever it stands, else the first stream, else none`() {
        assertEquals(dash, useCase.getPreferredStream(broadcast(hls, dash)))
        // Neither stream is dash, so the first one, hls, is expected rather than the copy with the
        // other url.
        assertEquals(hls, useCase.getPreferredStream(broadcast(hls, hls.copy(url = "https://nod.example/2.m3u8"))))
        assertNull(useCase.getPreferredStream(RecoveryBroadcast.EMPTY))
    }
}
