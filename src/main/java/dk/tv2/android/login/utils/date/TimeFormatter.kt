/*
 * Reformats ISO-8601 timestamps that carry an offset into short or long Danish-locale date
 * strings, returning an empty string when no input pattern matches.
 */
package dk.tv2.android.login.utils.date

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

object TimeFormatter {

    private val INPUT_FORMATS = listOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
        "yyyy-MM-dd'T'HH:mm:ssXXX"
    )
    private const val OUTPUT_FORMAT = "yy-MM-dd"
    private const val LONG_OUTPUT_FORMAT = "d. MMM yyyy"

    fun format(time: String, outputFormat: String = OUTPUT_FORMAT): String {
        val sdf = SimpleDateFormat(outputFormat, Locale("da"))

        var date: String? = null
        // Patterns are tried in order, milliseconds first; a ParseException moves on to the next
        // pattern and the first success stops the loop.
        for(inputFormat in INPUT_FORMATS) {
            try {
                val parsedDate = SimpleDateFormat(inputFormat, Locale.getDefault()).parse(time)
                date = parsedDate?.let { sdf.format(it) }
                break
            } catch (_: ParseException) {}
        }
        return date ?: ""
    }

    fun formatLongDate(time: String): String = format(time, LONG_OUTPUT_FORMAT)
}
