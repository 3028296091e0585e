/*
 * Two Robolectric tests: one sets the media stream through the platform AudioManager and reads it
 * back through VolumeProvider, and the other drives VolumeStorage's volume property on its own,
 * with no Android state involved.
 */
package dk.tv2.player.core.volume

import android.content.Context
import android.media.AudioManager
import dk.tv2.player.core.utils.device.VolumeProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Volume: the system media volume is read as a percentage of its maximum, and muting keeps the
 * last level to come back to.
 */
@RunWith(RobolectricTestRunner::class)
class VolumeTest {

    private val context = RuntimeEnvironment.getApplication()
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    @Test
    fun systemVolumeIsReadAsAPercentageOfItsMaximum() {
        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, max / 2, 0)
        // The level set is max / 2 with integer division. With a maximum of 15 that is 7, and the
        // expected value is 7 * 100 / 15 ≈ 46.67, so an odd maximum is not expected to read as
        // exactly 50.
        assertEquals((max / 2) * 100f / max, VolumeProvider().getSystemVolume(context), 0.001f)

        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0)
        assertEquals(100f, VolumeProvider().getSystemVolume(context), 0.001f)

        // Without a context the level cannot be read.
        assertEquals(1f, VolumeProvider().getSystemVolume(null), 0f)
    }

    @Test
    fun mutingKeepsTheLastLevel() {
        val storage = VolumeStorage()
        assertEquals(100, storage.volume)

        storage.volume = 40
        // Setting 0 right after 40 counts as muting. The stored level is not overwritten, so
        // volume still reads 40 while isMuted is true.
        storage.volume = 0
        assertTrue(storage.isMuted)
        assertEquals(40, storage.volume)

        storage.volume = 70
        assertFalse(storage.isMuted)
        assertEquals(70, storage.volume)
    }
}
