/*
 * An artwork image parcelled by hand: writeToParcel and CREATOR handle url, type, ratio and width
 * in one fixed order, so both sides change together.
 */
package dk.tv2.tv2play.apollo.entity.entity

import android.os.Parcel
import android.os.Parcelable

data class Art(
    val url: String,
    val type: String,
    val ratio: ArtRatioType,
    val width: Int
) : Parcelable {

    companion object {
        val EMPTY = Art("", "", ArtRatioType.UNSPECIFIED, 0)

        @JvmField
        val CREATOR: Parcelable.Creator<Art> = object : Parcelable.Creator<Art> {
            // Reads the fields in write order; the ratio comes back by enum name, and valueOf
            // throws on a name it doesn't know.
            override fun createFromParcel(source: Parcel) = Art(
                source.readString()!!, source.readString()!!, ArtRatioType.valueOf(source.readString()!!), source.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<Art>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(url)
        writeString(type)
        writeString(ratio.name)
        writeInt(width)
    }
}
