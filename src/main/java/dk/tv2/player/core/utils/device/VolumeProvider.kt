package dk.tv2.player.core.utils.device

import android.content.Context
import android.media.AudioManager

/**
 * Methods for providing volume settings for various devices.
 */
class VolumeProvider {
    /**
     * Retrieve system media volume level as percentage of max level.
     */
    fun getSystemVolume(context: Context?): Float =
        try {
            // A null context fails the cast and falls through to the catch.
            val audioManager: AudioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // Percentage of the maximum, e.g. 7 of 15 gives about 46.7.
            audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat().div(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()) * 100
        } catch (e: Exception) {
            // Any failure reports 1 rather than a percentage of the real level.
            1f
        }
}
