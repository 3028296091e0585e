package dk.tv2.tv2play.ui.player.radio

/**
 * Callback that receives a new volume level as an integer.
 */
fun interface RadioVolumeListener {
    fun onVolumeChanged(newVolume: Int)
}
