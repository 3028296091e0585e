/*
 * Teaser adapter that counts binds against image loads to report when a panel has finished
 * rendering. Each full bind raises a counter, each onImageLoaded call lowers it, and the listener
 * fires whenever it reaches zero or below. setItems replaces the list with a full refresh, while
 * updateItems appends.
 */
package dk.tv2.tv2play.ui.teasers

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import dk.tv2.tv2play.apollo.entity.entity.Entity
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData

@StabilityInferred(parameters = 0)
abstract class TeasersAdapter(
    private val onPanelRenderFinishedListener: () -> Unit
) : RecyclerView.Adapter<TeaserViewHolder>() {

    private lateinit var icIdData: IcIdData

    private var items = listOf<Entity>()

    private var loadingItemsCount = 0

    fun setItems(newItems: List<Entity>, icIdData: IcIdData) {
        this.items = newItems
        this.icIdData = icIdData
        notifyDataSetChanged()
    }

    fun updateItems(newItems: List<Entity>) {
        // Appending is skipped while the list is empty, so the first items must come through
        // setItems.
        if (items.isNotEmpty()) {
            val itemPos = items.size
            items = items + newItems
            notifyItemRangeInserted(itemPos, newItems.size)
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(
        holder: TeaserViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: TeaserViewHolder, position: Int) {
        loadingItemsCount++
        holder.bindTeaser(items[position], icIdData.copy(entityNumber = position))
    }

    fun onImageLoaded() {
        loadingItemsCount--
        if (loadingItemsCount <= 0) {
            onPanelRenderFinishedListener()
        }
    }
}
