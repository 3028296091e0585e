/*
 * Row counterpart of the column teaser holder. bind picks poster art or, failing that,
 * presentation art, then sets the ComposeView's content to MovieTeaserRowItem. A click reports the
 * entity with icIdData to the listener.
 */
package dk.tv2.tv2play.ui.teasers.movie

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import dk.tv2.tv2play.apollo.entity.entity.Art
import dk.tv2.tv2play.apollo.entity.entity.Entity
import dk.tv2.tv2play.ui.teasers.ComposeTeaserViewHolder
import dk.tv2.tv2play.utils.extensions.contentProviderLogoUrl

class MovieTeaserRowViewHolder(
    private val onTeaserClickListener: (entity: Entity, categoryId: Int) -> Unit,
    composeView: ComposeView
) :
    ComposeTeaserViewHolder(composeView) {

    override fun bind(entity: Entity) {
        // Entities that are not Entity.Vod.Movie leave setContent uncalled, so the view keeps
        // whatever it showed before.
        if (entity is Entity.Vod.Movie) {

            // Fall back to the presentation art when there is no usable poster art
            val teaserImageUrl = entity.posterArt.firstOrNull().let {
                if (it != null && it != Art.EMPTY) it.url else entity.common.presentationArt.url
            }

            composeView.setContent {
                // PaddingValues() with no arguments is zero on every side, so the row item gets no
                // content padding. Remembering the click lambda keyed on this holder and entity
                // keeps it stable until a different entity is bound.
                MovieTeaserRowItem(
                    contentPadding = PaddingValues(),
                    teaserImageUrl = teaserImageUrl,
                    contentProviderLogoUrl = entity.contentProviderLogoUrl,
                    onMovieTeaserClicked = remember(this, entity) { { onTeaserClickListener.invoke(entity, icIdData) } }
                )
            }
        }
    }
}
