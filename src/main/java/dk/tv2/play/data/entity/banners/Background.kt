/*
 * Holds an image and a color string and flattens them into an Android Parcel and back, nesting
 * Image's own parcel format inside its own.
 */
package dk.tv2.play.data.entity.banners

import android.os.Parcel
import android.os.Parcelable

data class Background(
    val image: Image,
    val color: String
) : Parcelable {
    companion object {
        val EMPTY = Background(Image.EMPTY, "")

        @JvmField
        val CREATOR = object : Parcelable.Creator<Background> {
            override fun createFromParcel(parcel: Parcel): Background {
                // Reads must follow the write order: the image's fields come first, then the color
                // string, and the non-null assertion throws if that slot holds null.
                return Background(
                    Image.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Background?> = arrayOfNulls(size)
        }
    }

    /**
     * The image writes its own fields first; reordering this without matching createFromParcel
     * would misread every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        image.writeToParcel(parcel, flags)
        parcel.writeString(color)
    }

    override fun describeContents(): Int = 0
}
