/*
 * Turns a broadcast's EPG entries into EpgViewData rows and refreshes them over time. create
 * builds each row once from the injected resolvers, formatters and reminder storage. update later
 * recomputes only progress and active state.
 */
package dk.tv2.tv2play.ui.epg.tvguide

import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.Epg
import dk.tv2.tv2play.ui.epg.options.EpgReminderStorage
import dk.tv2.tv2play.utils.epg.ActiveEpgResolver
import dk.tv2.tv2play.utils.epg.EpgProgressResolver
import dk.tv2.tv2play.utils.formatter.EpgTitleFormatter
import dk.tv2.tv2play.utils.mapper.ContentProviderColorProvider
import dk.tv2.tv2play.utils.time.TimeFormatter
import java.util.concurrent.TimeUnit

class EpgViewDataMapper(
        private val progressResolver: EpgProgressResolver,
        private val activityResolver: ActiveEpgResolver,
        private val timeFormatter: TimeFormatter,
        private val colorMapper: ContentProviderColorProvider,
        private val titleFormatter: EpgTitleFormatter,
        private val epgReminderStorage: EpgReminderStorage,
) {

    /**
     * Builds one row per epg, in list order. contentProvider receives the broadcast guid, which
     * also keys the color and reminders. hasVod is true only when the epg's entity guid is
     * non-null and non-empty.
     */
    fun create(broadcast: Entity.Broadcast): List<EpgViewData> {
        return broadcast.epgs.map { epg ->
            val isUpcoming = activityResolver.isUpcoming(epg)
            val broadcastGuid = broadcast.common.guid
            EpgViewData(
                    epg,
                    broadcastGuid,
                    broadcast.contentProviderLogo,
                    epg.title,
                    titleFormatter.getSubtitle(epg),
                    getEpgViewDataTime(epg),
                    colorMapper.getColorId(broadcastGuid),
                    activityResolver.isActive(epg),
                    progressResolver.getProgress(epg),
                    !epg.entityCommon?.guid.isNullOrEmpty(),
                    isUpcoming,
                    broadcast.fallbackImage,
                    hasReminder(isUpcoming, broadcastGuid, epg.start)
            )
        }
    }

    /**
     * The key is the broadcast guid followed by the start value, so guid "abc" and start 1000 give
     * "abc1000". Programs that are not upcoming never report a reminder.
     */
    private fun hasReminder(isUpcoming: Boolean, broadcastGuid: String, start: Int): Boolean {
        return isUpcoming && epgReminderStorage.hasReminder(broadcastGuid + start)
    }

    /**
     * Null input yields an empty list. isUpcoming and hasReminder keep their original values.
     */
    fun update(programs: List<EpgViewData>?): List<EpgViewData> {
        return programs?.map {
            it.copy(
                    progress = progressResolver.getProgress(it.epg),
                    isActive = activityResolver.isActive(it.epg)
            )
        }
                ?: emptyList()
    }

    /**
     * Passes start and stop to the formatter as seconds and joins the two results with " - ".
     */
    private fun getEpgViewDataTime(epg: Epg): String {
        val start = epg.start.toLong()
        val stop = epg.stop.toLong()
        val unit = TimeUnit.SECONDS

        return timeFormatter.format(start, unit) + " - " + timeFormatter.format(stop, unit)
    }
}
