/*
 * Wraps a list of Entity values and carries it through a Parcel as a count followed by each entry
 * written with writeParcelable. The CREATOR reads the count first, then that many entries with
 * readParcelable, so the two sides must stay in step; an empty list writes just a zero count.
 */
package dk.tv2.tv2play.apollo.entity.entity

import android.os.Parcel
import android.os.Parcelable

data class EntityList(
    val nodes: List<Entity>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(nodes.size)
        nodes.forEach { parcel.writeParcelable(it, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EntityList> {
            override fun createFromParcel(parcel: Parcel): EntityList {
                val entities = mutableListOf<Entity?>()
                val size = parcel.readInt()
                for (i in 0 until size) {
                    // Uses this class's class loader to resolve each entry's concrete type.
                    entities.add(parcel.readParcelable(EntityList::class.java.classLoader))
                }
                // Entries read as null are kept as they are
                @Suppress("UNCHECKED_CAST")
                return EntityList(nodes = entities as List<Entity>)
            }

            override fun newArray(size: Int): Array<EntityList?> {
                return arrayOfNulls(size)
            }
        }

        val EMPTY = EntityList(
            nodes = emptyList()
        )
    }
}
