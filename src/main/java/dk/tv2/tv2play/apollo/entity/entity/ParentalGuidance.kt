/*
 * Pairs an integer rating with a description and parcels both fields, the int first and then the
 * string.
 */
package dk.tv2.tv2play.apollo.entity.entity

import android.os.Parcel
import android.os.Parcelable

data class ParentalGuidance(
    val parentalRating: Int,
    val description: String
) : Parcelable {
    override fun describeContents() = 0
    /**
     * The order here must match createFromParcel, which reads the int first. If the two orders
     * differ, the description is read from the wrong bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(parentalRating)
        out.writeString(description)
    }

    companion object {
        /**
         * EMPTY uses -1 as its rating rather than 0.
         */
        val EMPTY = ParentalGuidance(-1, "")

        @JvmField
        val CREATOR: Parcelable.Creator<ParentalGuidance> = object : Parcelable.Creator<ParentalGuidance> {
            override fun createFromParcel(parcel: Parcel): ParentalGuidance =
                ParentalGuidance(parcel.readInt(), parcel.readString()!!)
            override fun newArray(size: Int): Array<ParentalGuidance?> = arrayOfNulls(size)
        }
    }
}
