/*
 * Holds an info box link's label text and target url, and flattens them to a Parcel as two
 * strings. Creator reads them back in the same order to rebuild the link. EMPTY supplies a blank
 * link for InfoBox.EMPTY.
 */
package dk.tv2.tv2play.apollo.entity.infobox

import android.os.Parcel
import android.os.Parcelable

data class InfoBoxLink(
    val text: String,
    val url: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InfoBoxLink> = Creator()

        val EMPTY = InfoBoxLink(
            text = "",
            url = ""
        )
    }

    class Creator : Parcelable.Creator<InfoBoxLink> {
        override fun createFromParcel(parcel: Parcel): InfoBoxLink {
            // Text is read first and url second, matching writeToParcel. Both are plain strings,
            // so a swap would go unnoticed at runtime.
            return InfoBoxLink(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<InfoBoxLink?> {
            return arrayOfNulls(size)
        }
    }
}
