/*
 * Converts a millisecond value to seconds, returned as a Long.
 */
package dk.tv2.player.core.utils.time

interface TimeConverter {

    fun millisecondsToSeconds(milliseconds: Long): Long
}
