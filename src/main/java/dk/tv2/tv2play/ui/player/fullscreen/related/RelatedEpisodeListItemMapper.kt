/*
 * Turns an episode entity into a RelatedEpisodeListItem for the related-episodes list. map is the
 * only public entry point, and it fills each field through private helpers. These helpers format
 * the title and the date-and-duration line, pick the image, choose the label and compute the
 * progress fraction. The injected resources and formatters are read only while mapping.
 */
package dk.tv2.tv2play.ui.player.fullscreen.related

import android.content.res.Resources
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.OfflineState
import dk.tv2.tv2play.ui.teasers.label.TeaserLabelItem
import dk.tv2.tv2play.utils.extensions.getContentProviderLogoUrl
import dk.tv2.tv2play.utils.extensions.getDescription
import dk.tv2.tv2play.utils.extensions.getEpisodeTeaserArt
import dk.tv2.tv2play.utils.extensions.getLabelText
import dk.tv2.tv2play.utils.extensions.getSubtitle
import dk.tv2.tv2play.utils.extensions.isOfflinePlaybackAllowed
import dk.tv2.tv2play.utils.formatter.ExpirationTimeFormatter
import dk.tv2.tv2play.utils.time.DateFormatter
import javax.inject.Inject

class RelatedEpisodeListItemMapper @Inject constructor(
    private val resources: Resources,
    private val expirationTimeFormatter: ExpirationTimeFormatter,
    private val dateFormatter: DateFormatter = DateFormatter
) {

    /**
     * The selected flag is passed through unchanged, and offline availability is wrapped in an
     * OfflineState built from isOfflinePlaybackAllowed.
     */
    fun map(episode: Entity.Vod.Episode, selected: Boolean): RelatedEpisodeListItem {
        return RelatedEpisodeListItem(
            teaserGuid = episode.common.guid,
            teaserImageUrl = getEpisodeImageArtUrl(episode),
            teaserContentProviderUrl = episode.getContentProviderLogoUrl(),
            teaserLabel = getExpirationLabel(episode),
            teaserTitle = formatEpisodeTitle(episode.common.title, episode.episodeNumber),
            teaserSubtitle = episode.getSubtitle(),
            teaserDescription = episode.getDescription(),
            teaserDateAndTime = formatTeaserDateAndDuration(episode),
            selected = selected,
            progress = getProgress(episode),
            entity = episode,
            offlineState = OfflineState(episode.isOfflinePlaybackAllowed)
        )
    }

    private fun formatTeaserDateAndDuration(episode: Entity.Vod.Episode): String {
        // Joins the publication date and the duration with a bullet separator.
        return "${dateFormatter.formatPublicationDate(episode.firstPublicationDate)} \u2022 ${dateFormatter.formatDuration(episode.duration)}"
    }

    /**
     * Uses the presentation art when the episode has no teaser art.
     */
    private fun getEpisodeImageArtUrl(episode: Entity.Vod.Episode) =
        (episode.getEpisodeTeaserArt() ?: episode.common.presentationArt).url

    private fun getExpirationLabel(episode: Entity.Vod.Episode): TeaserLabelItem {
        // An empty expiry text means the episode's own label text is shown instead.
        val expiresIn = expirationTimeFormatter.format(episode.expirationTimeMs)
        return TeaserLabelItem.DefaultLabel(if (expiresIn.isEmpty()) episode.getLabelText(resources) else expiresIn)
    }

    private fun formatEpisodeTitle(
        episodeTitle: String,
        episodeNumber: Int
    ): String {
        // Only positive episode numbers are prefixed, so 3 and "Pilot" give "3. Pilot". Zero or
        // negative numbers leave the title unchanged.
        return if (episodeNumber > 0) "$episodeNumber. $episodeTitle"
        else episodeTitle
    }

    private fun getProgress(episode: Entity.Vod.Episode): Float {
        val progress = episode.progress
        // Episodes marked watched count as complete, and a zero position or duration gives 0. For
        // example, position 570 of 600 gives 0.95, which reaches the threshold and becomes 1,
        // while 300 of 600 stays 0.5.
        return when {
            episode.isWatched -> 1F
            progress.duration > 0 && progress.position > 0 -> {
                val percentage = (progress.position.toFloat() / progress.duration)
                // Nearly finished episodes are shown as fully watched
                if (percentage * 100 >= FINISHED_EPISODE_PERCENTAGE) 1F else percentage
            }
            else -> 0F
        }
    }

    companion object {
        /**
         * Threshold in whole percent, compared against the fraction times 100.
         */
        private const val FINISHED_EPISODE_PERCENTAGE = 95
    }
}
