/*
 * Pairs a parental rating with its description and parcels both, int first and then string, in the
 * order the creator reads them back.
 */
package dk.tv2.play.data.entity

import android.os.Parcel
import android.os.Parcelable

data class ParentalGuidance(val parentalRating: Int, val description: String) : Parcelable {
    companion object {
        /**
         * EMPTY stands for having no guidance, using rating -1 and an empty description.
         */
        val EMPTY: ParentalGuidance = ParentalGuidance(-1, "")

        @JvmField
        val CREATOR: Parcelable.Creator<ParentalGuidance> = object : Parcelable.Creator<ParentalGuidance> {

            override fun createFromParcel(dest: Parcel): ParentalGuidance {
                return ParentalGuidance(dest.readInt(), dest.readString()!!)
            }

            override fun newArray(size: Int): Array<ParentalGuidance?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(parentalRating)
        dest.writeString(description)
    }
}
