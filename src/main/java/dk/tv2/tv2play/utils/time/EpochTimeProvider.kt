/*
 * Wall clock read anew on each access.
 */
package dk.tv2.tv2play.utils.time

object EpochTimeProvider {

    val currentTime: Long get() = System.currentTimeMillis()

    /**
     * Truncates milliseconds to whole seconds.
     */
    val timeSeconds: Int
        get() = (currentTime / ONE_SECOND_IN_MILLIS).toInt()

    private const val ONE_SECOND_IN_MILLIS = 1000
}
