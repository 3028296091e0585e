/*
 * Picks the TV guide entry to select: an active one first, else the one airing at prime time of
 * its own TV day. TV days start at 06:00, and start and stop are epoch seconds.
 */
package dk.tv2.tv2play.utils.time

import dk.tv2.play.data.entity.Epg
import dk.tv2.tv2play.ui.epg.tvguide.EpgViewData
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class PrimeTimeResolver @Inject constructor() {

    fun determinePrimeTime(
        epg: Epg,
        primeTimeHour: Int = DEFAULT_PRIME_TIME_HOUR
    ): Long {
        val calendar = Calendar.getInstance(Locale.getDefault())
            .apply {
                timeInMillis = epg.start.toLong().times(1000)
            }
        // A program starting 02:30 on 6 March moves to 5 March, so with the default hour the
        // result is 5 March 20:00.
        if (calendar[Calendar.HOUR_OF_DAY] < TV_DAY_START_HOUR) {
            // Programs starting before TV_DAY_START_HOUR belong to the previous TV day
            calendar.add(Calendar.DATE, -1)
        }

        calendar[Calendar.HOUR_OF_DAY] = primeTimeHour
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis / 1000 // We want the result in seconds
    }

    fun findSelectedEpgIndex(epgs: List<EpgViewData>): Int {
        // takeIf turns -1 into null so the elvis falls through to the prime-time search.
        val epgIndex = epgs.indexOfFirst { it.isActive }.takeIf { it != -1 }
            ?: epgs.indexOfFirst { epg ->
                val primeTimeStart = determinePrimeTime(epg.epg)
                val epgStart = epg.epg.start
                // Start is inclusive and stop exclusive, so a program ending exactly at prime time
                // is not chosen.
                primeTimeStart < epg.epg.stop && epgStart <= primeTimeStart
            }.takeIf { it != -1 }
        return epgIndex ?: -1
    }

    companion object {
        const val DEFAULT_PRIME_TIME_HOUR = 20
        const val TV_DAY_START_HOUR = 6
    }
}
