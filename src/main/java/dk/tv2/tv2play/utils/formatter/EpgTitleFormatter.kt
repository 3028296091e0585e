/*
 * Builds display strings for EPG entries. Times are given in seconds and formatted through
 * TimeFormatter, and titles and subtitles prefer the non-blank presentation values in
 * entityCommon.
 */
package dk.tv2.tv2play.utils.formatter

import dk.tv2.play.data.entity.Epg
import dk.tv2.tv2play.utils.time.TimeFormatter
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class EpgTitleFormatter @Inject constructor() {

    fun format(epg: Epg?) : String{

        if(epg == null) return DEFAULT_TITLE
        // The result is the formatted start time, three spaces and the title; a null entry gives
        // an empty string.
        return "${getFormattedTime(epg.start.toLong())}   ${epg.title}"
    }

    fun formatTime(time: Int?): String {
        return time?.let {
            getFormattedTime(it.toLong())
        } ?: DEFAULT_TITLE
    }

    /**
     * Both times are in seconds and are joined as start, space, hyphen, space, end.
     */
    fun formatTime(start: Int, end: Int): String {
        return "${getFormattedTime(start.toLong())} - ${getFormattedTime(end.toLong())}"
    }

    private fun getFormattedTime(timestamp: Long): String {
        return TimeFormatter().format(timestamp, TimeUnit.SECONDS)
    }

    fun getTitle(epg: Epg): String {
        return if (epg.entityCommon != null && epg.entityCommon!!.presentationTitle.isNotBlank()) {
            epg.entityCommon!!.presentationTitle
        } else {
            epg.title
        }
    }

    fun getSubtitle(epg: Epg): String {
        // Unlike getTitle there is no fallback: a missing or blank presentation subtitle gives an
        // empty string.
        return if (epg.entityCommon != null && epg.entityCommon!!.presentationSubtitle.isNotBlank()) {
            epg.entityCommon!!.presentationSubtitle
        } else {
            ""
        }

    }

    companion object {
        private const val DEFAULT_TITLE = ""
    }
}
