/*
 * Keeps a volume level and a mute flag; assigning zero sets muted but leaves the last nonzero
 * volume stored.
 */
package dk.tv2.player.core.volume

class VolumeStorage {

    companion object {
        private const val DEFAULT_VOLUME = 100
    }

    var isMuted = false
    var volume = DEFAULT_VOLUME
        set(value) {
            if (value==0) {
                isMuted = true
            } else {
                isMuted = false
                field = value
            }
        }

}
