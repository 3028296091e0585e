/*
 * Builds the short info strings shown for VOD movies, series and episodes. Movie and series
 * subtitles get a trailing separator whenever their parental rating is not -1. An episode subtitle
 * is a formatted first-publication date for certain categories, otherwise a season/episode label,
 * otherwise its joined category names. getVodInfo joins the TEXT parts of a ContentInfo and adds
 * its separator when any image-URL or PG part is present.
 */
package dk.tv2.tv2play.ui.player.vod

import dk.tv2.play.data.entity.ContentInfo
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.PartType
import dk.tv2.tv2play.utils.time.TimeFormatter

class VodInfoFactory(
    private val seasonInfoFormatter: VodSeasonInfoFormatter,
    private val timerFormatter: TimeFormatter,
    private val separator: String = SEPARATOR,
) {
    fun getMovieInfoString(entity: Entity.Vod.Movie): String {
        // For example, "Drama" with rating 12 becomes "Drama  •  ", while with rating -1 it stays
        // "Drama".
        return if (entity.parentalGuidance.parentalRating != -1) {
            "${entity.common.presentationSubtitle}${separator}"
        } else {
            entity.common.presentationSubtitle
        }
    }

    fun getSeriesInfoString(entity: Entity.Vod.Series): String {
        return if (entity.parentalGuidance.parentalRating == -1) {
            entity.common.presentationSubtitle
        } else {
            "${entity.common.presentationSubtitle}${separator}"
        }
    }

    // Date-based categories show the first publication date instead of season/episode info
    fun getEpisodeSubtitle(entity: Entity.Vod.Episode): String =
        if (isDateCategory(entity)) {
            timerFormatter.format(
                time = entity.firstPublicationDate,
                pattern = DATE_PATTERN,
            )
        } else if (entity.seasonNumber > 0 && entity.episodeNumber > 0) {
            seasonInfoFormatter.format(
                season = entity.seasonNumber,
                episode = entity.episodeNumber,
            )
        } else {
            // An episode with no categories gets an empty string here.
            entity.categories.map { it.name }.joinToString(separator = separator)
        }

    fun getVodInfo(contentInfo: ContentInfo): String {
        val infoList = contentInfo.parts.filter {
            it.type == PartType.TEXT
        }
        var infoValue = ""
        // With no TEXT parts the result stays empty, even when image-URL or PG parts exist.
        if (infoList.isNotEmpty()){
            infoValue = infoList.joinToString(contentInfo.separator){ it.value }
            // The separator is appended after the joined text whether those parts come before or
            // after the text parts in the list.
            if (contentInfo.parts.any{ it.type == PartType.IMAGEURL || it.type == PartType.PG}){
                infoValue += contentInfo.separator
            }
        }
        return infoValue
    }

    private fun isDateCategory(entity: Entity.Vod.Episode): Boolean {
        return entity.categories.any {
            // Names are matched exactly, so a different case or spelling selects the
            // season/episode path instead.
            it.name == "Sport" ||
                    it.name == "Nyheder" ||
                    it.name == "Magasiner"
        }
    }

    companion object {
        private const val SEPARATOR = "  •  "

        // Pattern for date-based categories
        private const val DATE_PATTERN = "d. MMM yyyy 'kl.' HH.mm"
    }
}
