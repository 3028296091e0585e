/*
 * Reports the music-stream volume as 0..100 to attached PlayerControls whenever an observed
 * setting changes, and once when controls are attached; changes this observer caused itself are
 * ignored.
 */
package dk.tv2.player.core.observer

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import dk.tv2.player.core.controls.PlayerControls

class SettingsContentObserver(context: Context, handler: Handler) : ContentObserver(handler) {
	private val manager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
	private var controls : PlayerControls? = null

	override fun deliverSelfNotifications(): Boolean {
		return false
	}

	override fun onChange(selfChange: Boolean) {
		if (!selfChange) {
			setCurrentVolumeToControls()
		}
	}

	private fun setCurrentVolumeToControls() {
		// Multiplying by 100 before the integer division keeps precision: volume 7 of max 15 gives
		// 700 / 15 = 46, whereas 7 / 15 * 100 would give 0.
		val currentVolume = manager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100
			val maxVolume = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
			val volume = currentVolume / maxVolume // 0..100
			controls?.onVolumeChanged(volume)

	}

	fun setPlayerControls(controls: PlayerControls) {
		this.controls = controls
		setCurrentVolumeToControls()
	}
}
