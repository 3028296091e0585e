/*
 * Builds the ShortEpgData shown for a live broadcast from the current and next entries chosen by
 * ActiveEpgResolver. Resource strings replace the time and title when the current entry or its
 * title is missing. Progress is the elapsed fraction of the current entry, or UNKNOWN (-1) outside
 * its start–stop range. getProgress reads the time from TimeProvider, while updateShortEpgProgress
 * recomputes progress in place from a caller-supplied time.
 */
package dk.tv2.tv2play.utils.mapper

import android.content.res.Resources
import android.graphics.Color
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.Epg
import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.tv2play.R
import dk.tv2.tv2play.ui.live.PopupChannels
import dk.tv2.tv2play.ui.live.shortepg.compose.ShortEpgData
import dk.tv2.tv2play.utils.epg.ActiveEpgResolver
import dk.tv2.tv2play.utils.extensions.getPromotionArt
import dk.tv2.tv2play.utils.formatter.EpgTitleFormatter
import dk.tv2.tv2play.utils.images.StaticImages
import dk.tv2.tv2play.utils.time.TimeProvider
import javax.inject.Inject

class ShortEpgMapper @Inject constructor(
    private val epgFormatter: EpgTitleFormatter,
    private val activeEpgResolver: ActiveEpgResolver,
    private val resources: Resources,
    private val timeProvider: TimeProvider
) {
    companion object {
        const val UNKNOWN: Float = -1.0f
    }

    fun broadcastEpgToShortEpgData(broadcast: Entity.Broadcast): ShortEpgData {
        // For EPG pop-up channels the first epg's guid is the channel guid, so epgs must be
        // non-empty here. This guid sets both broadcastGuid and the background color.
        val channelGuid = if (PopupChannels.isEpgPopUpChannel(broadcast)) {
            broadcast.epgs.first().guid
        } else {
            broadcast.common.guid
        }
        val activeEpgData = activeEpgResolver.getActiveEpgs(broadcast)
        return ShortEpgData(
            contentProviderLogoUrl = broadcast.contentProviderLogo,
            teaserImageUrl = getTeaserImage(activeEpgData.currentEpg, broadcast),
            time = activeEpgData.currentEpg?.let { epg ->
                epgFormatter.formatTime(
                    epg.start,
                    epg.stop
                )
            }
                ?: resources.getString(R.string.live_teaser_stay_in_broadcast_part_one),
            currentProgramTitle = getProgramTitle(
                broadcastEpg = broadcast,
                epg = activeEpgData.currentEpg
            ).ifEmpty { resources.getString(R.string.live_teaser_missing_program_info) },
            nextProgramTitle = getProgramTitle(
                broadcastEpg = broadcast, epg = activeEpgData.nextEpg
            ),
            progress = getProgress(activeEpgData.currentEpg),
            broadcastGuid = channelGuid,
            isLive = activeEpgData.currentEpg?.let {
                activeEpgResolver.isEpgLive(it)
            } ?: false,
            isEmpty = broadcast.epgs.isEmpty(),
            contentProviderBackground = getBackgroundColor(channelGuid),
            start = activeEpgData.currentEpg?.start ?: 0,
            stop = activeEpgData.currentEpg?.stop ?: 0
        )
    }

    fun updateShortEpgProgress(
        epg: ShortEpgData,
        currentTime: Int
    ) {
        // Mutates the ShortEpgData in place. Example: start 1000, stop 4600 and currentTime 1900
        // give 900/3600 = 0.25. If start equals stop, the result is 0/0, which is NaN.
        epg.progress =
            if (currentTime in epg.start..epg.stop) {
                (currentTime - epg.start).toFloat() / (epg.stop - epg.start)
            } else UNKNOWN
    }

    /**
     * EVENT broadcasts use presentationTitle and all others use title. A null epg or title gives
     * "", which is replaced only for the current program.
     */
    private fun getProgramTitle(broadcastEpg: Entity.Broadcast, epg: Epg?) =
        (if (broadcastEpg.common.type == TeaserEntityType.EVENT) epg?.presentationTitle else epg?.title) ?: ""

    /**
     * Tries, in order, the static TV guide image keyed by the epg title, then the promotion art,
     * then the epg imageUrl, then the broadcast fallbackImage. Each later source is used only
     * while the URL is still empty.
     */
    private fun getTeaserImage(epg: Epg?, broadcast: Entity.Broadcast): String {
        val channelGuid = epg?.title ?: ""
        var imageUrl: String = StaticImages.tvGuide(channelGuid)

        if (imageUrl.isEmpty()) {
            imageUrl = epg?.getPromotionArt()?.url ?: ""

            if (imageUrl.isEmpty()) {
                imageUrl = epg?.imageUrl ?: ""

                if (imageUrl.isEmpty()) {
                    imageUrl = broadcast.fallbackImage
                }
            }
        }
        return imageUrl
    }

    /**
     * Picks the background by exact channel guid. Any guid not listed, TV2ZULU for example, gets
     * the default color.
     */
    private fun getBackgroundColor(contentProviderGuid: String): Int {
        return when (contentProviderGuid) {
            "TV2CHARLIE" -> Color.parseColor("#640014")
            "TV2ECHO" -> Color.parseColor("#37005A")
            "TV2NEWS" -> Color.parseColor("#640014")
            "TV2" -> Color.parseColor("#640014")
            "TV2SPORT" -> Color.parseColor("#1E1991")
            "TV2SPORTX" -> Color.parseColor("#1E1991")
            "TV2FRI" -> Color.parseColor("#143200")
            else -> Color.parseColor("#0A0F2C")
        }
    }

    fun getProgress(epg: Epg?): Float =
        epg?.let {
            updateProgress(start = epg.start.toLong(), stop = epg.stop.toLong())
        } ?: UNKNOWN

    /**
     * Computes the same fraction as updateShortEpgProgress, but in Long with the current time from
     * timeProvider.timeSeconds, so start and stop are compared as seconds.
     */
    private fun updateProgress(start: Long, stop: Long): Float {
        val currentTime = timeProvider.timeSeconds
        return if (currentTime in start..stop) {
            (currentTime - start).toFloat() / (stop - start)
        } else UNKNOWN
    }
}
