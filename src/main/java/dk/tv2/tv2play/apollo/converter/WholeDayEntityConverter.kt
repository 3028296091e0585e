/*
 * Rewrites long-running Event entities so they present the EPG entry that is airing now. convert
 * measures the referred start-to-stop span in milliseconds and passes events longer than 22 whole
 * hours to updateEntity. updateEntity uses getCurrentEpg, which checks each EPG's start and stop
 * in seconds against timeProvider.timeSeconds. The entity's title, arts and times are replaced
 * through data-class copies, and the art URL is chosen by the priority order in getImageUrl.
 */
package dk.tv2.tv2play.apollo.converter

import dk.tv2.play.data.entity.Art
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.Epg
import dk.tv2.tv2play.utils.images.StaticImages
import dk.tv2.tv2play.utils.time.EpochTimeProvider

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class WholeDayEntityConverter @Inject constructor(private val timeProvider: EpochTimeProvider) {

    // Events spanning more than SPLITTABLE_TEASER_LENGTH hours are shown as the currently airing EPG entry
    fun convert(entity: Entity): Entity {
        // If referred is missing, both ends default to 0, the span is 0 and the entity is returned
        // unchanged. toHours truncates, so a span of 22h59m counts as 22, which is not greater
        // than 22, and only spans of 23 hours or more are updated.
        return if (entity is Entity.Event && TimeUnit.MILLISECONDS.toHours(
                (entity.common.referred?.stop ?: 0L) - (entity.common.referred?.start ?: 0L)
            ) > SPLITTABLE_TEASER_LENGTH
        ) {
            updateEntity(entity)
        } else {
            entity
        }
    }

    /**
     * When no EPG covers the current time, the title and times are kept and only the arts are
     * rewritten.
     */
    private fun updateEntity(entity: Entity.Event): Entity.Event {
        val currentEpg = getCurrentEpg(entity)
        return if (currentEpg != null) {
            val updatedCommon = entity.common.copy(
                title = currentEpg.title,
                arts = createActiveEpgArts(entity),
                referred = entity.common.referred?.copy(
                    start = TimeUnit.SECONDS.toMillis(currentEpg.start.toLong()),
                    stop = TimeUnit.SECONDS.toMillis(currentEpg.stop.toLong())
                )
            )
            entity.copy(common = updatedCommon)
        } else {
            val updatedCommon = entity.common.copy(
                arts = createActiveEpgArts(entity)
            )
            entity.copy(common = updatedCommon)
        }
    }

    /**
     * Every art gets the same URL, whatever kind of art it is.
     */
    private fun createActiveEpgArts(entity: Entity.Event): List<Art> {
        return entity.common.arts.map { art ->
            art.copy(url = getImageUrl(entity))
        }
    }

    private fun getImageUrl(entity: Entity.Event): String {
        // For a TV 2 NEWS broadcast, a non-empty presentation art URL takes priority over any EPG
        // image.
        if (entity.broadcast.common.title == TV_2_NEWS && entity.common.presentationArt.url.isNotEmpty()) {
            return entity.common.presentationArt.url
        }

        val currentEpg = getCurrentEpg(entity)
        return currentEpg?.let {
            getEpgImageUrl(entity, it)
        } ?: entity.common.presentationArt.url
    }

    private fun getEpgImageUrl(entity: Entity.Event, epg: Epg): String {
        return when {
            epg.imageUrl.isNotEmpty() -> epg.imageUrl
            // The static guide image is used only when it is non-empty for this title. Otherwise
            // the presentation art is the fallback.
            StaticImages.tvGuide(epg.title).isNotEmpty() -> StaticImages.tvGuide(epg.title)
            else -> entity.common.presentationArt.url
        }
    }

    private fun getCurrentEpg(entity: Entity.Event): Epg? {
        // The first EPG in list order whose bounds include now is returned. Both bounds are
        // inclusive, so at a shared boundary second the earlier entry in the list wins.
        for (epg in entity.broadcast.epgs) {
            val start = epg.start
            val stop = epg.stop
            val timeNow = timeProvider.timeSeconds

            if ((start <= timeNow) && (timeNow <= stop)) {
                return epg
            }
        }
        return null
    }

    companion object {
        /**
         * This value is compared against whole hours.
         */
        private const val SPLITTABLE_TEASER_LENGTH = 22
        private const val TV_2_NEWS = "TV 2 NEWS"
    }
}
