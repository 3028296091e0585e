/*
 * Holds an info box button's text, color and url, and flattens them to a Parcel as three strings
 * in that order. Creator rebuilds the button by reading the strings in the same order. EMPTY gives
 * an all-blank button, which InfoBox.EMPTY uses.
 */
package dk.tv2.tv2play.apollo.entity.infobox

import android.os.Parcel
import android.os.Parcelable

data class InfoBoxButton(
    val text: String,
    val color: String,
    val url: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(color)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InfoBoxButton> = Creator()

        val EMPTY = InfoBoxButton(
            text = "",
            color = "",
            url = ""
        )
    }

    class Creator : Parcelable.Creator<InfoBoxButton> {
        override fun createFromParcel(parcel: Parcel): InfoBoxButton {
            // The read order must match the write order: text, color, url. Changing only one side
            // would shift every value into the wrong field.
            return InfoBoxButton(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<InfoBoxButton?> {
            return arrayOfNulls(size)
        }
    }
}
