/*
 * DiffUtil callback comparing two entity lists. Rows count as the same item when their common guid
 * matches, and as unchanged when the entities are equal. The constructor takes the new list before
 * the old one.
 */
package dk.tv2.tv2play.ui.teasers

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DiffUtil
import dk.tv2.tv2play.apollo.entity.entity.Entity

@StabilityInferred(parameters = 0)
class EntityDiffUtil(
    private val newList: List<Entity>,
    private val oldList: List<Entity>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        newList[newItemPosition].common.guid == oldList[oldItemPosition].common.guid

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        newList[newItemPosition] == oldList[oldItemPosition]
}
