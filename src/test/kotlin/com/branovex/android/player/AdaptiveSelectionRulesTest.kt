package com.branovex.android.player

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.util.MimeTypes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The adaptive video rules: the bandwidth-based choice of a quality (VideoTrackSelection with the
 * default ABR configuration), leaving a blocklisted quality, and the buffer hysteresis of the
 * load control (BranovexLoadControl).
 */
@RunWith(RobolectricTestRunner::class)
class AdaptiveSelectionRulesTest {

    private fun video(bitrate: Int, height: Int) =
        Format.Builder().setSampleMimeType(MimeTypes.VIDEO_H264).setPeakBitrate(bitrate)
            .setWidth(height * 16 / 9).setHeight(height).build()

    private val group = TrackGroup(video(6_000_000, 1080), video(3_000_000, 720), video(1_000_000, 360))

    /** A selection without a player controller, measuring with a meter that estimates [estimate]. */
    private fun selection(estimate: Long): VideoTrackSelection {
        val meter = ExoDefaultBandwidthMeter(
            DefaultBandwidthMeter.Builder(RuntimeEnvironment.getApplication()).setInitialBitrateEstimate(estimate),
            null, false
        )
        return VideoTrackSelection.Factory().createTrackSelection(group, meter, 0, 1, 2)
    }

    private fun update(selection: VideoTrackSelection, bufferedUs: Long) =
        selection.updateSelectedTrack(0, bufferedUs, C.TIME_UNSET, emptyList(), arrayOf())

    @Test
    fun theBestQualityUnderTheUsableShareOfTheEstimateIsChosen() {
        // 4.5 Mbps of which 75 % may be used: 3.375 Mbps takes the 3 Mbps quality
        val measured = selection(4_500_000)
        assertEquals(1, measured.selectedIndex)
        assertEquals(3, measured.selectionReason)

        // 1.2 Mbps leaves 0.9 Mbps: nothing fits, the lowest quality is taken
        assertEquals(2, selection(1_200_000).selectedIndex)

        // The initial estimate (800 kbps) is used whole and marks the choice as initial
        val initial = selection(800_000)
        assertEquals(2, initial.selectedIndex)
        assertEquals(1, initial.selectionReason)
    }

    @Test
    fun aConfiguredInitialIndexPastTheLastQualityTakesTheLastQuality() {
        val controller = PlayerController(RuntimeEnvironment.getApplication())
        controller.setAbrConfiguration(AbrConfiguration.Builder().apply { initialTrackSelection = 3 }.get())
        val meter = ExoDefaultBandwidthMeter(DefaultBandwidthMeter.Builder(RuntimeEnvironment.getApplication()).setInitialBitrateEstimate(800_000), null, false)

        val selection = VideoTrackSelection.Factory(controller, null).createTrackSelection(group, meter, 0, 1, 2)

        assertEquals(2, selection.selectedIndex)
        assertEquals(1, selection.selectionReason)
    }

    @Test
    fun aBlocklistedQualityIsLeftWithTheReasonItWasBlocklistedFor() {
        val selection = selection(4_500_000)
        assertTrue(selection.blocklistAndTruncate(group.getFormat(1), 60_000, 10101))

        update(selection, 5_000_000)

        assertNotEquals(1, selection.selectedIndex)
        assertEquals(10101, selection.selectionReason)
    }

    @Test
    fun theBufferFillsToTheHighMarkAndThenDrainsToTheLowMark() {
        val configuration = BufferConfiguration(Int.MAX_VALUE, 15_000, 60_000).apply { drainWhileCharging = true }
        val loadControl = BranovexLoadControl(configuration)

        assertTrue(loadControl.shouldContinueLoading(0, 10_000_000, 1f))
        assertTrue(loadControl.shouldContinueLoading(0, 40_000_000, 1f))
        assertFalse(loadControl.shouldContinueLoading(0, 61_000_000, 1f))
        // Between the marks again, but draining
        assertFalse(loadControl.shouldContinueLoading(0, 40_000_000, 1f))
        assertTrue(loadControl.shouldContinueLoading(0, 14_000_000, 1f))
    }
}
