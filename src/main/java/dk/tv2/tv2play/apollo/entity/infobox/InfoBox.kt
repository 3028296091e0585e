/*
 * Carries an info box's id, image, title, text, link, button and footer flag across an Android
 * Parcel. writeToParcel writes the fields in a fixed order, and the nested Creator reads them back
 * in that same order. The image, link and button are written inline through their own
 * writeToParcel and read back through their CREATOR, so every type's write and read order must
 * stay in step.
 */
package dk.tv2.tv2play.apollo.entity.infobox

import android.os.Parcel
import android.os.Parcelable

data class InfoBox(
    val id: String,
    val image: InfoBoxImage,
    val title: String,
    val text: String,
    val link: InfoBoxLink,
    val button: InfoBoxButton,
    val showFooter: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Written inline, so no class name is stored. The reader must call InfoBoxImage.CREATOR at
        // exactly this position.
        image.writeToParcel(parcel, flags)
        parcel.writeString(title)
        parcel.writeString(text)
        link.writeToParcel(parcel, flags)
        button.writeToParcel(parcel, flags)
        // The Boolean is stored as the int 1 or 0 and is read back as any nonzero value.
        parcel.writeInt(if (showFooter) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InfoBox> = Creator()

        val EMPTY = InfoBox(
            id = "",
            image = InfoBoxImage.EMPTY,
            title = "",
            text = "",
            link = InfoBoxLink.EMPTY,
            button = InfoBoxButton.EMPTY,
            showFooter = false
        )

        /**
         * True when any one of id, image url or title is blank, so EMPTY counts as empty. Text,
         * link, button and showFooter are ignored here.
         */
        fun InfoBox.isEmpty(): Boolean {
            return id.isEmpty() || image.url.isEmpty() || title.isEmpty()
        }
    }

    class Creator : Parcelable.Creator<InfoBox> {
        override fun createFromParcel(parcel: Parcel): InfoBox {
            // The arguments follow the write order. Each !! throws if a string slot reads back as
            // null.
            return InfoBox(
                parcel.readString()!!,
                InfoBoxImage.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                InfoBoxLink.CREATOR.createFromParcel(parcel),
                InfoBoxButton.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<InfoBox?> {
            return arrayOfNulls(size)
        }
    }
}
