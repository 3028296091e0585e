/*
 * Wraps a list of entities and flattens it into a Parcel as a count followed by each entity as a
 * Parcelable. The Creator reads that count back to rebuild a list of the same size.
 */
package dk.tv2.play.data.entity

import android.os.Parcel
import android.os.Parcelable

data class EntityList(val nodes: List<Entity>) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(nodes.size)
        nodes.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        val EMPTY = EntityList(emptyList())
        @JvmField
        val CREATOR: Parcelable.Creator<EntityList> = Creator()
    }
    class Creator : Parcelable.Creator<EntityList> {
        override fun createFromParcel(parcel: Parcel): EntityList {
            // The count written first says how many entries follow. For a count of 3 the loop
            // reads exactly 3 parcelables, and a null entry fails the !! assertion.
            val count = parcel.readInt()
            val nodes = ArrayList<Entity>(count)
            repeat(count) {
                nodes.add(parcel.readParcelable<Entity>(EntityList::class.java.classLoader)!!)
            }
            return EntityList(nodes)
        }

        override fun newArray(size: Int): Array<EntityList?> {
            return arrayOfNulls(size)
        }
    }
}
