/*
 * Narrows the SDK video renderer callbacks to dropped-frame reporting. Every callback except
 * onDroppedFrames has an empty default body, so an implementer only supplies that one method,
 * which receives the frame count and the elapsed milliseconds.
 */
package dk.tv2.player.core.player.presto

import android.view.Surface

import com.branovex.android.player.VideoRendererListener
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.decoder.DecoderCounters

interface DroppedFramesListener : VideoRendererListener {
    override fun onVideoEnabled(counters: DecoderCounters) {}

    override fun onVideoDecoderInitialized(
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) {
    }

    override fun onVideoInputFormatChanged(format: Format) {}

    override fun onDroppedFrames(count: Int, elapsedMs: Long)

    override fun onRenderedFirstFrame(surface: Surface) {}

    override fun onVideoDisabled(counters: DecoderCounters) {}
}
