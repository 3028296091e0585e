/*
 * Sets the media stream volume from a percentage by scaling it to the stream's own step range.
 */
package dk.tv2.player.core.volume

import android.content.Context
import android.media.AudioManager

/**
 * Sets the system media volume from a percentage of its maximum, 0..100.
 */
class VolumeSettingsSetter(context: Context) {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    fun setNewVolume(volume: Int) {
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Clamping comes before scaling, and integer division truncates: 50 with a maximum of 15
        // gives 750 / 100 = 7, and 150 is first clamped to 100, giving 15.
        val newVolume = volume.coerceIn(MIN_VOLUME, MAX_VOLUME) * maxVolume / MAX_VOLUME
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0)
    }

    companion object {
        private const val MIN_VOLUME = 0
        private const val MAX_VOLUME = 100
    }
}
