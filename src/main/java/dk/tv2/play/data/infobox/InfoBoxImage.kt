/*
 * Holds an info box image url with its width and height and parcels them as a string followed by
 * two ints; EMPTY has a blank url and zero size.
 */
package dk.tv2.play.data.infobox

import android.os.Parcel
import android.os.Parcelable

data class InfoBoxImage(
    val url: String,
    val width: Int,
    val height: Int
) : Parcelable {

    companion object {
        val EMPTY = InfoBoxImage(
            "",
            0,
            0
        )

        @JvmField
        val CREATOR: Parcelable.Creator<InfoBoxImage> = object : Parcelable.Creator<InfoBoxImage> {
            override fun createFromParcel(parcel: Parcel): InfoBoxImage {
                return InfoBoxImage(parcel)
            }

            override fun newArray(size: Int): Array<InfoBoxImage?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads url, width and height in write order; a mismatch would also shift every later field of
     * an enclosing InfoBox parcel.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }
}
