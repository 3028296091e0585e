package dk.tv2.tv2play.ui.player.radio

import dk.tv2.player.core.controls.PlayerControls

/**
 * Player controls that pass each volume change to every registered listener, in the order they
 * were added.
 */
class RadioVolumeNotifier : PlayerControls() {
    private val listeners = mutableListOf<RadioVolumeListener>()

    override fun onVolumeChanged(newVolume: Int) {
        listeners.forEach { it.onVolumeChanged(newVolume = newVolume) }
    }

    /**
     * No duplicate check: a listener added twice is called twice.
     */
    fun addListener(listener: RadioVolumeListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: RadioVolumeListener) {
        listeners.remove(listener)
    }
}
