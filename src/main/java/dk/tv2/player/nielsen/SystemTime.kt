/*
 * Returns wall-clock milliseconds since the Unix epoch through System.currentTimeMillis.
 */
package dk.tv2.player.nielsen

class SystemTime {
    fun currentTimeInMillis() = System.currentTimeMillis()
}
