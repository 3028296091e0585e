package dk.tv2.player.core.utils.time

/**
 * Formats an epoch time in milliseconds as a date.
 */
interface DateFormatter {

    fun format(mills: Long): String
}
