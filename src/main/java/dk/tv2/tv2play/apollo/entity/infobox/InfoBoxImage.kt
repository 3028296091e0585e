/*
 * Holds an info box image's url and pixel size, and writes them to a Parcel as one string followed
 * by two ints. Creator reads them back in that order. EMPTY has a blank url and zero width and
 * height, which InfoBox.isEmpty treats as empty.
 */
package dk.tv2.tv2play.apollo.entity.infobox

import android.os.Parcel
import android.os.Parcelable

data class InfoBoxImage(
    val url: String,
    val width: Int,
    val height: Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InfoBoxImage> = Creator()

        val EMPTY = InfoBoxImage(
            url = "",
            width = 0,
            height = 0
        )
    }

    class Creator : Parcelable.Creator<InfoBoxImage> {
        override fun createFromParcel(parcel: Parcel): InfoBoxImage {
            // Width is the first int read and height the second. Swapping them would silently
            // transpose the dimensions.
            return InfoBoxImage(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<InfoBoxImage?> {
            return arrayOfNulls(size)
        }
    }
}
