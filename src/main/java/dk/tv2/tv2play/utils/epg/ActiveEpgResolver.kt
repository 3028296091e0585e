/*
 * Classifies EPG entries against TimeProvider's clock, converting milliseconds to seconds before
 * comparing them with entry start and stop values. getActiveEpgs sorts a broadcast's entries,
 * picks the one airing now and the first one starting later, then steps forward to up to three
 * more.
 */
package dk.tv2.tv2play.utils.epg

import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.Epg
import dk.tv2.tv2play.utils.time.TimeProvider
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ActiveEpgResolver @Inject constructor(
    private val timeProvider: TimeProvider,
) {

    fun getActiveEpgs(broadcast: Entity.Broadcast) = getActiveEpgs(broadcast.epgs)

    fun isActive(epg: Epg): Boolean {
        val timeInSeconds = TimeUnit.MILLISECONDS.toSeconds(timeProvider.time)
        return epg.start <= timeInSeconds && timeInSeconds <= epg.stop
    }

    fun isUpcoming(epg: Epg): Boolean {
        val timeInSeconds = TimeUnit.MILLISECONDS.toSeconds(timeProvider.time)
        return timeInSeconds < epg.start
    }

    private fun getActiveEpgs(epgList: List<Epg>): ActiveEpgs {
        val timeInSeconds = TimeUnit.MILLISECONDS.toSeconds(timeProvider.time)
        // Sorting makes each find return the earliest match and makes the following index the next
        // slot in time.
        val sortedEpgList = epgList.sortedBy { it.start }
        val currentEpg = sortedEpgList.find { isActive(it) }
        // Strictly after now: with entries 100–200 and 200–300 and now 150, current is the first
        // and next the second.
        val nextEpg = sortedEpgList.find { it.start > timeInSeconds }
        val laterEpg1 = getLaterEpg(nextEpg, sortedEpgList)
        val laterEpg2 = getLaterEpg(laterEpg1, sortedEpgList)
        val laterEpg3 = getLaterEpg(laterEpg2, sortedEpgList)
        return ActiveEpgs(
            currentEpg = currentEpg,
            nextEpg = nextEpg,
            laterEpg1 = laterEpg1,
            laterEpg2 = laterEpg2,
            laterEpg3 = laterEpg3,
        )
    }

    /**
     * Yields null for null input or the last entry, so one null ends the chain for the following
     * calls.
     */
    private fun getLaterEpg(epg: Epg?, epgList: List<Epg>): Epg? = epg?.let {
        val foundIndex = epgList.indexOf(it)
        if (foundIndex == epgList.lastIndex) null else epgList[foundIndex + 1]
    }

    fun isEpgLive(epg: Epg): Boolean {
        return if (epg.subPrograms.isNotEmpty()) {
            val timeInSeconds = timeProvider.timeSeconds
            epg.subPrograms.find { it.start < timeInSeconds && it.stop > timeInSeconds }?.live ?: false
        } else {
            epg.live
        }
    }
}
