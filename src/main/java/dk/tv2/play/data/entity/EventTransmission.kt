/*
 * Describes a broadcast event with its sub-programs and parcels each field in a fixed order, which
 * createFromParcel must read back in that same order.
 */
package dk.tv2.play.data.entity

import android.os.Parcel
import android.os.Parcelable

data class EventTransmission(
    val title: String, val programStart: Int, val programStop: Int, val imageUrl: String,
    val live: Boolean, val subPrograms: List<SubProgram> = emptyList()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventTransmission> = object : Parcelable.Creator<EventTransmission> {

            override fun createFromParcel(dest: Parcel): EventTransmission {
                // Reads the fields in write order; live comes back true for any nonzero int, and
                // the list is rebuilt by reading a count and then that many SubProgram records, so
                // two sub-programs need the count 2 followed by two entries.
                return EventTransmission(
                    dest.readString()!!,
                    dest.readInt(),
                    dest.readInt(),
                    dest.readString()!!,
                    dest.readInt() != 0,
                    MutableList(dest.readInt()) { SubProgram.CREATOR.createFromParcel(dest) }
                )
            }

            override fun newArray(size: Int): Array<EventTransmission?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(programStart)
        dest.writeInt(programStop)
        dest.writeString(imageUrl)
        dest.writeInt(if (live) 1 else 0)
        // The count must come before the items so the reader knows how many SubProgram records to
        // consume.
        dest.writeInt(subPrograms.size)
        subPrograms.forEach { it.writeToParcel(dest, flags) }
    }
}
