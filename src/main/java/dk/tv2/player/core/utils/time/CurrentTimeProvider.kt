package dk.tv2.player.core.utils.time

/**
 * The current wall-clock time in epoch milliseconds.
 */
interface CurrentTimeProvider {

    fun getTime(): Long
}
