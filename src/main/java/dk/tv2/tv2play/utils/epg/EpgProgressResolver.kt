/*
 * Turns an entry's start and stop, in seconds, into the integer percentage of elapsed airtime, or
 * UNKNOWN when there is no entry or now lies outside it.
 */
package dk.tv2.tv2play.utils.epg

import dk.tv2.play.data.entity.Epg
import dk.tv2.tv2play.utils.time.TimeProvider
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@Deprecated("Not used anymore and will be removed in later versions")
class EpgProgressResolver @Inject constructor(
    private val timeProvider: TimeProvider,
) {

    fun getProgress(epg: Epg?): Int {
        return if (epg == null) UNKNOWN else updateProgress(epg.start.toLong(), epg.stop.toLong())
    }

    private fun updateProgress(startTime: Long, endTime: Long): Int {
        val currentTime = TimeUnit.MILLISECONDS.toSeconds(timeProvider.time)
        // start < end keeps the divisor above zero; start 100, end 300, now 150 gives 100*50/200 =
        // 25.
        return if (startTime <= currentTime && currentTime <= endTime && startTime < endTime)
            (PERCENTS_MULTIPLIER * (currentTime - startTime) / (endTime - startTime)).toInt() else UNKNOWN
    }

    companion object {
        const val UNKNOWN = -1
        private const val PERCENTS_MULTIPLIER = 100
    }
}
