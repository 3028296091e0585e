/*
 * Base adapter for Compose teaser rows. setItems diffs the new list against the current one by
 * guid and stores the analytics data, while addItems appends a page. Each bind hands the holder
 * its entity plus a per-position copy of that data. With paging enabled, binding the last row asks
 * for the next page, which comes back through addItems. The panel-render listener runs once,
 * during construction.
 */
package dk.tv2.tv2play.ui.teasers

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import dk.tv2.tv2play.apollo.entity.entity.Entity
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData

@StabilityInferred(parameters = 0)
abstract class ComposeTeaserAdapter(
    onPanelRenderFinishedListener: () -> Unit,
    private val isPagingEnabled: Boolean = false,
    private val onLoadNextPage: (Int) -> Unit = {}
) : RecyclerView.Adapter<ComposeTeaserViewHolder>() {

    private val items = mutableListOf<Entity>()
    private lateinit var icIdData: IcIdData

    init {
        onPanelRenderFinishedListener()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ComposeTeaserViewHolder, position: Int) {
        if (isPagingEnabled) {
            loadNextPageIfNeeded(position)
        }
        // setItems must run first, because icIdData is lateinit and reading it before it is set
        // throws.
        holder.bindTeaser(items[position], icIdData.copy(entityNumber = position))
    }

    override fun onBindViewHolder(
        holder: ComposeTeaserViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Binds that carry payloads are ignored, so only a full bind reaches the two-argument
        // overload.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    fun setItems(items: List<Entity>, icIdData: IcIdData) {
        this.icIdData = icIdData
        // The diff is computed before the list is replaced, since the callback reads this.items as
        // the old list; EntityDiffUtil takes the new list first.
        val diffResult = DiffUtil.calculateDiff(EntityDiffUtil(items, this.items))
        this.items.clear()
        this.items.addAll(items)
        diffResult.dispatchUpdatesTo(this)
    }

    fun addItems(newItems: List<Entity>) {
        if (newItems.isNotEmpty()) {
            val startPosition = items.size
            this.items.addAll(newItems)
            notifyItemRangeInserted(startPosition, newItems.size)
        }
    }

    override fun onViewRecycled(holder: ComposeTeaserViewHolder) {
        holder.composeView.disposeComposition()
    }

    private fun isLastItem(position: Int) = position == items.size - 1

    private fun loadNextPageIfNeeded(position: Int) {
        if (isLastItem(position)) {
            // Passes the count of loaded items: with 20 items, binding position 19 requests 20.
            onLoadNextPage.invoke(position + 1)
        }
    }
}
