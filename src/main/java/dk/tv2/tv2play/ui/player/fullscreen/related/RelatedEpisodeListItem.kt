/*
 * Holds the ready-to-display text, image URLs, label, selection flag and watched progress for one
 * related-episode row, with the source episode and its offline state kept alongside.
 */
package dk.tv2.tv2play.ui.player.fullscreen.related

import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.OfflineState
import dk.tv2.tv2play.ui.teasers.label.TeaserLabelItem

data class RelatedEpisodeListItem(
    val teaserGuid: String,
    val teaserImageUrl: String,
    val teaserContentProviderUrl: String,
    val teaserLabel: TeaserLabelItem,
    val teaserTitle: String,
    val teaserSubtitle: String,
    val teaserDescription: String,
    val teaserDateAndTime: String,
    val selected: Boolean,
    val progress: Float,
    val entity: Entity.Vod.Episode,
    val offlineState: OfflineState
) {

    companion object {
        /**
         * Placeholder row with blank strings, no selection and zero progress, built from the EMPTY
         * values of the episode and the offline state.
         */
        val EMPTY = RelatedEpisodeListItem(
            teaserGuid = "",
            teaserImageUrl = "",
            teaserContentProviderUrl = "",
            teaserLabel = TeaserLabelItem.DefaultLabel(""),
            teaserTitle = "",
            teaserSubtitle = "",
            teaserDescription = "",
            teaserDateAndTime = "",
            selected = false,
            progress = 0f,
            entity = Entity.Vod.Episode.EMPTY,
            offlineState = OfflineState.EMPTY
        )
    }
}
