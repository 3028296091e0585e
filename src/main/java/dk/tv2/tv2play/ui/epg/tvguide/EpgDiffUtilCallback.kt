/*
 * Lets DiffUtil compare two EpgViewData lists. Items are matched by programme title, and a matched
 * pair counts as unchanged only when all seven display fields are equal. The constructor takes the
 * new list before the old one.
 */
package dk.tv2.tv2play.ui.epg.tvguide

import androidx.recyclerview.widget.DiffUtil

class EpgDiffUtilCallback(
    private val newList: List<EpgViewData>,
    private val oldList: List<EpgViewData>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val new = newList[newItemPosition]
        val old = oldList[oldItemPosition]
        // Identity rests on epg.title alone, so two entries with the same title are paired as the
        // same item even if their times differ.
        return new.epg.title == old.epg.title
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val new = newList[newItemPosition]
        val old = oldList[oldItemPosition]
        // DiffUtil only asks this for pairs that areItemsTheSame accepted. Any one of these fields
        // differing makes that position report a change.
        return new.time == old.time &&
                new.title == old.title &&
                new.isActive == old.isActive &&
                new.progress == old.progress &&
                new.color == old.color &&
                new.isUpcoming == old.isUpcoming &&
                new.hasVod == old.hasVod
    }
}
