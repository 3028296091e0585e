/*
 * Turns a broadcast's guide entries into short guide teaser data for a given time in seconds. The
 * entries are sorted by start. The first entry whose span holds the current time becomes the
 * current program, and the first one starting later becomes the next program. A missing start time
 * or title falls back to string resources. Other absent values become empty strings, zero or
 * false.
 */
package dk.tv2.tv2play.utils.mapper.playservice

import android.content.res.Resources
import dk.tv2.play.service.model.Broadcast
import dk.tv2.tv2play.R
import dk.tv2.tv2play.ui.live.shortepg.compose.ShortEpgData
import dk.tv2.tv2play.utils.extensions.getProgress
import dk.tv2.tv2play.utils.extensions.isActive
import dk.tv2.tv2play.utils.extensions.isEpgLive
import dk.tv2.tv2play.utils.formatter.EpgTitleFormatter
import javax.inject.Inject

class PlayServiceShortEpgMapper @Inject constructor(
    private val epgFormatter: EpgTitleFormatter,
    private val resources: Resources
) {
    fun broadcastToShortEpgData(broadcast: Broadcast, currentTime: Int): ShortEpgData {
        val sortedEpgEntries = broadcast.epgEntries.sortedBy { it.start }
        // The bounds are inclusive, so with overlapping entries the earliest-starting one wins.
        val currentProgram = sortedEpgEntries.firstOrNull { it.isActive(currentTime) }
        val nextProgram = sortedEpgEntries.firstOrNull { it.start > currentTime }

        // The formatter receives null when there is no current program, and the fallback applies
        // only when it returns an empty string.
        val startTime = epgFormatter.formatTime(
            currentProgram?.start
        ).ifEmpty {
            resources.getString(R.string.live_teaser_stay_in_broadcast_part_one)
        }

        val programTitle = currentProgram?.title.orEmpty().ifEmpty {
            resources.getString(R.string.live_teaser_missing_program_info)
        }

        // No fallback here; an absent next program leaves the title empty.
        val nextProgramTitle = nextProgram?.title.orEmpty()

        val programProgress = currentProgram?.getProgress(currentTime) ?: 0f
        val channelLogo = broadcast.channelLogoUrl.orEmpty()
        val programBackground = currentProgram?.imageUrl.orEmpty()
        val isBroadcasting = currentProgram?.isEpgLive(currentTime) ?: false
        // This checks the raw list, so isEmpty stays false even when no entry is current.
        val isEmpty = broadcast.epgEntries.isEmpty()

        return ShortEpgData(
            contentProviderLogoUrl = channelLogo,
            teaserImageUrl = programBackground,
            time = startTime,
            currentProgramTitle = programTitle,
            progress = programProgress,
            nextProgramTitle = nextProgramTitle,
            broadcastGuid = broadcast.guid,
            isLive = isBroadcasting,
            isEmpty = isEmpty,
            start = currentProgram?.start ?: 0,
            stop = currentProgram?.stop ?: 0
        )
    }
}
