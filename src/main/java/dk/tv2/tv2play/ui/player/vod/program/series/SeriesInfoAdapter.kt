/*
 * Shows one series in a RecyclerView through a Compose-backed holder. updateItem replaces the
 * single stored series and triggers a full rebind, and every bound position receives that same
 * series.
 */
package dk.tv2.tv2play.ui.player.vod.program.series

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import dk.tv2.tv2play.apollo.entity.entity.Entity

@StabilityInferred(parameters = 0)
class SeriesInfoAdapter() : RecyclerView.Adapter<SeriesInfoViewHolder>() {
    private val items = mutableListOf<Entity.Vod.Series>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeriesInfoViewHolder {
        val composeView = ComposeView(parent.context)
        return SeriesInfoViewHolder(composeView)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: SeriesInfoViewHolder, position: Int) {
        // Binds the first stored series whatever the position; with an empty list getItemCount is
        // zero, so no position is bound.
        items.firstOrNull()?.let(holder::bind)
    }

    fun updateItem(series: Entity.Vod.Series) {
        items.clear()
        items.add(series)
        notifyDataSetChanged()
    }
}
