/*
 * Creates the view holders for movie teasers. Each holder wraps a new ComposeView built from the
 * parent's context. Render-finished, paging and next-page callbacks go straight to
 * ComposeTeaserAdapter, and only the click listener is handed to the holders.
 */
package dk.tv2.tv2play.ui.teasers.movie

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import dk.tv2.tv2play.apollo.entity.entity.Entity
import dk.tv2.tv2play.ui.teasers.ComposeTeaserAdapter
import dk.tv2.tv2play.ui.teasers.ComposeTeaserViewHolder

class MovieTeaserAdapter(
    private val dynamicTeaserSize: Boolean = false,
    isPagingEnabled: Boolean = false,
    onPanelRenderFinishedListener: () -> Unit = {},
    onLoadNextPage: (totalItemsCount: Int) -> Unit = {},
    private val onTeaserClickListener: (entity: Entity, categoryId: Int) -> Unit
) : ComposeTeaserAdapter(onPanelRenderFinishedListener, isPagingEnabled, onLoadNextPage) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComposeTeaserViewHolder {

        // The flag is fixed for the adapter's lifetime and viewType is ignored, so every holder
        // from one adapter uses the same layout: column when true, row when false.
        return if (dynamicTeaserSize) {
            MovieTeaserColViewHolder(onTeaserClickListener = onTeaserClickListener, composeView = ComposeView(parent.context))
        } else {
            MovieTeaserRowViewHolder(onTeaserClickListener = onTeaserClickListener, composeView = ComposeView(parent.context))
        }

    }
}
