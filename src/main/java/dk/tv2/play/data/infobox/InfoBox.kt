/*
 * Holds one info box (image, title, text, link, button and a footer flag) and makes it Parcelable
 * for passing through an Android Parcel. Writing and reading walk the fields in the same order,
 * with the nested image, link and button parcelled inline by their own writeToParcel and CREATOR,
 * so both sides must change together.
 */
package dk.tv2.play.data.infobox

import android.os.Parcel
import android.os.Parcelable

data class InfoBox(
    val id: String,
    val image: InfoBoxImage,
    val title: String,
    val text: String,
    val link: InfoBoxLink,
    val button: InfoBoxButton,
    val showFooter: Boolean,
) : Parcelable {

    companion object {
        val EMPTY = InfoBox(
            "",
            InfoBoxImage.EMPTY,
            "",
            "",
            InfoBoxLink.EMPTY,
            InfoBoxButton.EMPTY,
            false,
        )

        // An info box without id, image url or title is treated as empty
        fun InfoBox.isEmpty(): Boolean {
            // Text, link, button and the footer flag are not checked.
            return id.isEmpty() || image.url.isEmpty() || title.isEmpty()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<InfoBox> = object : Parcelable.Creator<InfoBox> {
            override fun createFromParcel(parcel: Parcel): InfoBox {
                return InfoBox(parcel)
            }

            override fun newArray(size: Int): Array<InfoBox?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; each !! throws if that string
     * slot was written as null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        InfoBoxImage.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        InfoBoxLink.CREATOR.createFromParcel(parcel),
        InfoBoxButton.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        image.writeToParcel(parcel, flags)
        parcel.writeString(title)
        parcel.writeString(text)
        link.writeToParcel(parcel, flags)
        button.writeToParcel(parcel, flags)
        // The Boolean travels as an int, 1 or 0, and is read back with any non-zero value meaning
        // true.
        parcel.writeInt(if (showFooter) 1 else 0)
    }
}
