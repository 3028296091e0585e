/*
 * Holds a flag that marks whether a slider seek is in progress.
 */
package dk.tv2.player.core.controls

class SeekState {
    var isSeekStarted = false

    fun startSeek() {
        isSeekStarted = true
    }

    fun stopSeek() {
        isSeekStarted = false
    }
}
