/*
 * Holds the text, color and url of an info box button and parcels them as three strings; EMPTY
 * gives a button with all three blank.
 */
package dk.tv2.play.data.infobox

import android.os.Parcel
import android.os.Parcelable

data class InfoBoxButton(
    val text: String,
    val color: String,
    val url: String,
) : Parcelable {

    companion object {
        val EMPTY = InfoBoxButton(
            "",
            "",
            "",
        )

        @JvmField
        val CREATOR: Parcelable.Creator<InfoBoxButton> = object : Parcelable.Creator<InfoBoxButton> {
            override fun createFromParcel(parcel: Parcel): InfoBoxButton {
                return InfoBoxButton(parcel)
            }

            override fun newArray(size: Int): Array<InfoBoxButton?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads the three strings in the order writeToParcel writes them; changing the order on one
     * side only would mix up text, color and url.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(color)
        parcel.writeString(url)
    }
}
