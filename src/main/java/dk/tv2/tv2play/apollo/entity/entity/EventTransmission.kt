/*
 * Holds one transmission's title, start and stop values, image URL, live flag and sub-programs,
 * and flattens them into a Parcel. writeToParcel writes the scalar fields, then a sub-program
 * count, then each sub-program inline. The CREATOR reads in exactly that order, so adding or
 * moving a field means changing both sides.
 */
package dk.tv2.tv2play.apollo.entity.entity

import android.os.Parcel
import android.os.Parcelable

data class EventTransmission(
    val title: String,
    val programStart: Int,
    val programStop: Int,
    val imageUrl: String,
    val live: Boolean,
    val subPrograms: List<SubProgram> = listOf()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(programStart)
        parcel.writeInt(programStop)
        parcel.writeString(imageUrl)
        // Stores the flag as an int, 1 for true and 0 for false; reading treats any non-zero value
        // as true.
        parcel.writeInt((if (live) 1 else 0))
        parcel.writeInt(subPrograms.size)
        subPrograms.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventTransmission> {
            override fun createFromParcel(parcel: Parcel): EventTransmission {
                return EventTransmission(
                    title = parcel.readString()!!,
                    programStart = parcel.readInt(),
                    programStop = parcel.readInt(),
                    imageUrl = parcel.readString()!!,
                    live = parcel.readInt() != 0,
                    subPrograms = List(parcel.readInt()) {
                        // Called once per index in order, so sub-programs come back in the order
                        // they were written; a zero count gives an empty list.
                        SubProgram.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<EventTransmission?> {
                return arrayOfNulls(size)
            }
        }
    }
}
