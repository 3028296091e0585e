/*
 * Converts a domain Entity into the EpisodeListItem that the continue-watching teasers display.
 * The map function copies the guid, titles, art and logo from entity.common and sets the id, times
 * and overlay to empty defaults. It then works out two values through private helpers: a progress
 * fraction and the label text. The isGrid flag given to the constructor is passed unchanged to
 * every item.
 */
package dk.tv2.tv2play.ui.teasers.continuewatching

import android.content.res.Resources
import dk.tv2.play.data.entity.Entity
import dk.tv2.tv2play.R
import dk.tv2.tv2play.ui.teasers.episode.EpisodeTeaserOverlayTime
import dk.tv2.tv2play.ui.teasers.episode.EpisodeTeaserType
import dk.tv2.tv2play.ui.teasers.label.TeaserLabelItem
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem
import dk.tv2.tv2play.utils.extensions.getContentProviderLogoUrl
import dk.tv2.tv2play.utils.extensions.getProgress
import dk.tv2.tv2play.utils.extensions.isEmpty
import dk.tv2.tv2play.utils.extensions.isExpiringSoon
import dk.tv2.tv2play.utils.extensions.isLiveStartInMoment
import dk.tv2.tv2play.utils.extensions.isPreview
import dk.tv2.tv2play.utils.formatter.ExpirationTimeFormatter

class ContinueWatchingEntityMapper(
    private val resources: Resources, private val formatter: ExpirationTimeFormatter,
    private val isGrid: Boolean
) {

    fun map(entity: Entity): EntityListItem.EpisodeListItem {
        return EntityListItem.EpisodeListItem(
            id = "",
            type = EpisodeTeaserType.DEFAULT,
            guid = entity.common.guid,
            referredGuid = entity.common.referred?.guid ?: "",
            teaserImageUrl = entity.common.presentationArt.url,
            teaserContentProviderLogoUrl = entity.getContentProviderLogoUrl(),
            teaserLabel = TeaserLabelItem.CustomLabel(
                title = getLabelText(entity),
                backgroundColor = entity.common.teaser.label.backgroundColor
            ),
            teaserTitle = entity.common.presentationTitle,
            teaserSubtitle = entity.common.presentationSubtitle,
            startTime = 0L,
            endTime = 0L,
            progress = getProgress(entity),
            overlayTime = EpisodeTeaserOverlayTime.EMPTY,
            entityType = entity.common.type.rawValue.lowercase(),
            isGrid = isGrid
        )
    }

    /**
     * Progress is the position divided by the duration, so a position of 1500 with a duration of
     * 6000 gives 0.25. A missing progress, or a duration of zero or less, gives 0f, which also
     * keeps the division from dividing by zero.
     */
    private fun getProgress(entity: Entity): Float {
        val progress = entity.getProgress()
        return if (progress != null && progress.duration > 0) {
            progress.position.toFloat() / progress.duration
        } else {
            0f
        }
    }

    /**
     * A non-empty teaser label on the entity always wins. Otherwise the checks run in order:
     * preview comes before live-starting-soon, which comes before an expiry text formatted from
     * expirationTimeMs for an expiring episode, movie or program. Any other case returns an empty
     * string.
     */
    private fun getLabelText(entity: Entity): String {
        if (entity.common.teaser.label.isEmpty()) {
            if (entity.isPreview) {
                return resources.getString(R.string.teaser_title_preview_label)
            } else if (entity.isLiveStartInMoment()) {
                return resources.getString(R.string.teaser_title_live_starts_soon_label)
            } else if (entity is Entity.Vod.Episode && entity.isExpiringSoon) {
                return formatter.format(entity.expirationTimeMs)
            } else if (entity is Entity.Vod.Movie && entity.isExpiringSoon) {
                return formatter.format(entity.expirationTimeMs)
            } else if (entity is Entity.Vod.Program && entity.isExpiringSoon()) {
                return formatter.format(entity.expirationTimeMs)
            }
            return ""
        }
        return entity.common.teaser.label.text
    }
}
