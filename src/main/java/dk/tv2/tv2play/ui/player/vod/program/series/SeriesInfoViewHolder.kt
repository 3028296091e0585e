/*
 * Wraps a ComposeView as a RecyclerView holder for a series, with its composition disposed when
 * the view tree's lifecycle owner is destroyed rather than when the view detaches.
 */
package dk.tv2.tv2play.ui.player.vod.program.series

import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import dk.tv2.tv2play.apollo.entity.entity.Entity

@StabilityInferred(parameters = 0)
class SeriesInfoViewHolder(
    val composeView: ComposeView
) : RecyclerView.ViewHolder(composeView) {

    init {
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
    }

    fun bind(series: Entity.Vod.Series) {

    }
}
