/*
 * Holds a season's guid, title and number and round-trips them through a Parcel as two strings
 * followed by an int, in the same order on both sides.
 */
package dk.tv2.play.data.entity

import android.os.Parcel
import android.os.Parcelable

data class Season(
    val guid: String,
    val title: String,
    val seasonNumber: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Season> {
            // Reads must mirror writeToParcel exactly: two strings, then one int.
            override fun createFromParcel(source: Parcel): Season = Season(
                source.readString()!!,
                source.readString()!!,
                source.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<Season?>(size)
        }
        val EMPTY = Season("", "", 0)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(guid)
        writeString(title)
        writeInt(seasonNumber)
    }
}
