package dk.tv2.tv2play.utils.time

import java.util.Locale

/**
 * Shared locale for number and date text across these time utilities.
 */
object LocaleUtils {
    // Fixed Danish locale, independent of the device region.
    val DANISH = Locale("da", "DK")
}
