/*
 * Pairs a playback position with a duration; EMPTY sets both zero.
 */
package dk.tv2.player.core.apollo.data

data class Progress(val position: Int, val duration: Int) {
    companion object {
        val EMPTY = Progress(0, 0)
    }
}
