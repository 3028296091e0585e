/*
 * Holds a season's guid, title and number as a Parcelable data class, plus an EMPTY default. The
 * parcel order is guid, title, then seasonNumber.
 */
package dk.tv2.tv2play.apollo.entity.entity

import android.os.Parcel
import android.os.Parcelable

public data class Season(

    val guid: String,

    val title: String,

    val seasonNumber: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(guid)
        out.writeString(title)
        out.writeInt(seasonNumber)
    }

    public companion object {

        /**
         * The EMPTY default has blank guid and title and a seasonNumber of 0.
         */
        val EMPTY: Season = Season("", "", 0)

        @JvmField
        val CREATOR: Parcelable.Creator<Season> = object : Parcelable.Creator<Season> {

            override fun createFromParcel(parcel: Parcel): Season {
                // Kotlin evaluates the arguments left to right, so they match the order
                // writeToParcel uses.
                return Season(parcel.readString()!!, parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<Season?> {
                return arrayOfNulls(size)
            }
        }
    }
}
