/*
 * Turns a broadcast entity into a selector row. map first picks the running and the next EPG entry
 * by comparing their start and stop seconds with the clock. It then formats the times, uses
 * resource strings when the running time or title is missing, and blanks the next-programme
 * details on popup channels.
 */
package dk.tv2.tv2play.ui.player.fullscreen.live.selector

import android.content.res.Resources
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.Epg
import dk.tv2.tv2play.R
import dk.tv2.tv2play.utils.epg.EpgProgressResolver
import dk.tv2.tv2play.utils.extensions.isPopupChannel
import dk.tv2.tv2play.utils.formatter.EpgTitleFormatter
import dk.tv2.tv2play.utils.time.TimeProvider
import java.util.concurrent.TimeUnit

class BroadcastSelectorMapper(
    private val epgFormatter: EpgTitleFormatter,
    private val progressResolver: EpgProgressResolver,
    private val timeProvider: TimeProvider,
    private val resources: Resources,
) {

    fun map(broadcast: Entity.Broadcast): BroadcastSelectorListItem {
        val (currentEpg, nextEpg) = epgPair(broadcast)
        // The row is fully empty only when both lookups fail; if just one entry is missing, map
        // still builds a row and fills in fallbacks.
        if (currentEpg == Epg.EMPTY && nextEpg == Epg.EMPTY) return BroadcastSelectorListItem.EMPTY

        val currentTime = getFormattedTime(currentEpg.start, broadcast)
        val currentTitle = currentEpg.title
        return BroadcastSelectorListItem(
            guid = broadcast.common.guid,
            broadcastImageUrl = broadcast.contentProviderLogo,
            activeProgramTime = if (currentTime.isNotEmpty()) currentTime else resources.getString(R.string.live_teaser_stay_in_broadcast_part_one),
            activeProgramTitle = if (currentTitle.isNotEmpty()) currentTitle else resources.getString(R.string.live_teaser_missing_program_info),
            activeProgramProgress = progressResolver.getProgress(currentEpg).toFloat(),
            nextProgramTime = getFormattedTime(nextEpg.start, broadcast),
            nextProgramTitle = getNextProgramTitle(nextEpg.title, broadcast)
        )
    }

    /**
     * A start of zero or less, as on Epg.EMPTY, gives an empty time, which map then replaces for
     * the running programme or leaves blank for the next one.
     */
    private fun getFormattedTime(startTime: Int, broadcast: Entity.Broadcast) =
        if (!broadcast.isPopupChannel() && startTime > 0) epgFormatter.formatTime(startTime) else ""

    private fun getNextProgramTitle(title: String, broadcast: Entity.Broadcast) =
        if (!broadcast.isPopupChannel()) title else ""

    private fun epgPair(broadcast: Entity.Broadcast): Pair<Epg, Epg> {
        val currentTime = TimeUnit.MILLISECONDS.toSeconds(timeProvider.time)
        val epgs = broadcast.epgs.sortedBy { it.start }
        // Bounds are inclusive and the earliest match wins. At 1000 s, entries 900–1000 and
        // 1000–1100 both count as running, so the first is chosen. The second is not next either,
        // because next needs a start later than 1000.
        return (epgs.firstOrNull { it.isActive() } ?: Epg.EMPTY) to (epgs.firstOrNull { it.start > currentTime } ?: Epg.EMPTY)
    }

    private fun Epg.isActive(): Boolean {
        val currentTime = TimeUnit.MILLISECONDS.toSeconds(timeProvider.time)
        return currentTime in start..stop
    }
}
