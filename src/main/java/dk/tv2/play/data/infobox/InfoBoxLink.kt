/*
 * Holds the text and url of an info box link and parcels them as two strings; EMPTY has both
 * blank.
 */
package dk.tv2.play.data.infobox

import android.os.Parcel
import android.os.Parcelable

data class InfoBoxLink(
    val text: String,
    val url: String,
) : Parcelable {

    companion object {
        val EMPTY = InfoBoxLink(
            "",
            ""
        )

        @JvmField
        val CREATOR: Parcelable.Creator<InfoBoxLink> = object : Parcelable.Creator<InfoBoxLink> {
            override fun createFromParcel(parcel: Parcel): InfoBoxLink {
                return InfoBoxLink(parcel)
            }

            override fun newArray(size: Int): Array<InfoBoxLink?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads text then url, the same order writeToParcel uses; each !! throws if that string was
     * written as null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(url)
    }
}
