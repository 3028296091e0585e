/*
 * Supplies wall-clock time, and getTimeSeconds truncates, so 1500 ms since the epoch yields 1.
 */
package dk.tv2.player.core.utils.time

class TimeProvider : CurrentTimeProvider {

    override fun getTime(): Long = System.currentTimeMillis()

    fun getTimeSeconds(): Int = (System.currentTimeMillis() / MILLIS_IN_SECOND).toInt()

    companion object {
        private const val MILLIS_IN_SECOND = 1000
    }
}
