/*
 * Binds a movie entity into a column-style Compose teaser. bind chooses an image URL, then
 * replaces the ComposeView's content with MovieTeaserColItem, wired to the click listener.
 */
package dk.tv2.tv2play.ui.teasers.movie

import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import dk.tv2.tv2play.apollo.entity.entity.Art
import dk.tv2.tv2play.apollo.entity.entity.Entity
import dk.tv2.tv2play.ui.teasers.ComposeTeaserViewHolder
import dk.tv2.tv2play.utils.extensions.contentProviderLogoUrl

class MovieTeaserColViewHolder(
    private val onTeaserClickListener: (entity: Entity, categoryId: Int) -> Unit,
    composeView: ComposeView
) :
    ComposeTeaserViewHolder(composeView) {

    override fun bind(entity: Entity) {
        // Any other entity type is skipped, so a recycled holder keeps the content it was last
        // given.
        if (entity is Entity.Vod.Movie) {
            // Fall back to the presentation art when there is no usable poster art
            val teaserImageUrl = entity.posterArt.firstOrNull().let {
                // A first poster equal to Art.EMPTY is treated as missing, just like an empty
                // posterArt list.
                if (it != null && it != Art.EMPTY) it.url else entity.common.presentationArt.url
            }

            composeView.setContent {
                // The click lambda is remembered per holder and entity. icIdData is read when the
                // click happens, not at bind time.
                MovieTeaserColItem(
                    teaserImageUrl = teaserImageUrl,
                    contentProviderLogoUrl = entity.contentProviderLogoUrl,
                    onItemClick = remember(this, entity) { { onTeaserClickListener.invoke(entity, icIdData) } }
                )
            }
        }
    }
}
