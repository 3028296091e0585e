/*
 * A genre name that can be put in a Parcel: writeToParcel writes the one string, and CREATOR reads
 * it back in that same order.
 */
package dk.tv2.tv2play.apollo.entity.entity

import android.os.Parcel
import android.os.Parcelable

data class Genre(
    val name: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Genre> = object : Parcelable.Creator<Genre> {
            // The !! throws if the parcel held a null string.
            override fun createFromParcel(parcel: Parcel): Genre = Genre(parcel.readString()!!)
            override fun newArray(size: Int): Array<Genre?> = arrayOfNulls(size)
        }
    }
}
