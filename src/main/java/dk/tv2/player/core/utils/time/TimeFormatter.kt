package dk.tv2.player.core.utils.time

/**
 * Formats an epoch time in milliseconds as a time of day.
 */
interface TimeFormatter {

    fun format(mills: Long): String
}
