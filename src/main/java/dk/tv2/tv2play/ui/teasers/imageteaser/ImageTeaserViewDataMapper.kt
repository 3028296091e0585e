/*
 * Turns a domain Entity into the flat ImageTeaserListItem that the teaser views draw. A
 * type-specific branch picks the image URL and title, falling back to the presentation art when no
 * teaser art is found. A shared tail then fills the logo, label, label color and subtitle from the
 * same entity. Resources is injected because an empty teaser label is replaced by a localized
 * string.
 */
package dk.tv2.tv2play.ui.teasers.imageteaser

import android.content.res.Resources

import dk.tv2.play.data.entity.Entity
import dk.tv2.tv2play.R
import dk.tv2.tv2play.utils.extensions.getContentProviderLogoUrl
import dk.tv2.tv2play.utils.extensions.getEpisodeTeaserArt
import dk.tv2.tv2play.utils.extensions.getMovieTeaserArt
import dk.tv2.tv2play.utils.extensions.getSeriesTeaserArt
import dk.tv2.tv2play.utils.extensions.isEmpty
import dk.tv2.tv2play.utils.extensions.isLiveStartInMoment
import dk.tv2.tv2play.utils.extensions.isPreview

import javax.inject.Inject

class ImageTeaserViewDataMapper @Inject constructor(private val resources: Resources) {

    /**
     * Each branch yields a Pair of image URL and title, and the let below unpacks it as first and
     * second.
     */
    fun map(entity: Entity): ImageTeaserListItem =
        when (entity) {
            is Entity.Vod.Episode -> {
                val episodeArt = entity.getEpisodeTeaserArt()
                Pair(
                    episodeArt?.url ?: entity.common.presentationArt.url,
                    getTitle(entity)
                )
            }
            is Entity.Vod.Series -> {
                val seriesArt = entity.getSeriesTeaserArt()
                Pair(
                    seriesArt?.url ?: entity.common.presentationArt.url,
                    entity.common.presentationTitle
                )
            }
            is Entity.Vod.Movie -> {
                val movieArt = entity.getMovieTeaserArt()
                Pair(
                    movieArt?.url ?: entity.common.presentationArt.url,
                    entity.common.presentationTitle
                )
            }
            else -> {
                // Any other entity type also uses the episode teaser art lookup but keeps its
                // presentation title.
                val episodeArt = entity.getEpisodeTeaserArt()
                Pair(
                    episodeArt?.url ?: entity.common.presentationArt.url,
                    entity.common.presentationTitle
                )
            }
        }.let {
            // The label color is always read from the teaser label, even when getLabelText fell
            // back to a resource string.
            ImageTeaserListItem(
                teaserImageUrl = it.first,
                teaserContentProviderUrl = entity.getContentProviderLogoUrl(),
                teaserLabel = getLabelText(entity),
                teaserLabelColor = entity.common.teaser.label.backgroundColor,
                teaserTitle = it.second,
                teaserSubtitle = entity.common.presentationSubtitle
            )
        }

    /**
     * A positive episode number is prefixed, so number 3 with the title Pilot becomes "3. Pilot";
     * a zero or negative number leaves the title unchanged.
     */
    private fun getTitle(episode: Entity.Vod.Episode): String =
        episode.episodeNumber.takeIf { it > 0 }?.let { "$it. ${episode.common.title}" }
            ?: episode.common.title

    private fun getLabelText(episode: Entity): String =
        if (episode.common.teaser.label.isEmpty()) {
            // Preview is checked before live-starts-soon, so an entity matching both gets the
            // preview label, and one matching neither gets an empty string.
            when {
                episode.isPreview -> resources.getString(R.string.teaser_title_preview_label)
                episode.isLiveStartInMoment() -> resources.getString(R.string.teaser_title_live_starts_soon_label)
                else -> ""
            }
        } else {
            episode.common.teaser.label.text
        }
}
