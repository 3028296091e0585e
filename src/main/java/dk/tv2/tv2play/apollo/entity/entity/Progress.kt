/*
 * Holds two integers, a position and a duration, and parcels them in that order.
 */
package dk.tv2.tv2play.apollo.entity.entity

import android.os.Parcel
import android.os.Parcelable

data class Progress(
    val position: Int,
    val duration: Int
) : Parcelable {
    override fun describeContents() = 0
    /**
     * The position is written before the duration. The reads in createFromParcel follow the same
     * order, so swapping either side swaps the two values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(position)
        out.writeInt(duration)
    }

    companion object {
        /**
         * EMPTY sets both position and duration to 0.
         */
        val EMPTY = Progress(0, 0)

        @JvmField
        val CREATOR: Parcelable.Creator<Progress> = object : Parcelable.Creator<Progress> {
            override fun createFromParcel(parcel: Parcel): Progress =
                Progress(parcel.readInt(), parcel.readInt())
            override fun newArray(size: Int): Array<Progress?> = arrayOfNulls(size)
        }
    }
}
