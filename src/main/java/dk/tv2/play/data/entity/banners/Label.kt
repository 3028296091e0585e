/*
 * Pairs label text with a color string and parcels them in that order.
 */
package dk.tv2.play.data.entity.banners

import android.os.Parcel
import android.os.Parcelable

data class Label(
    val text: String,
    val color: String
) : Parcelable {
    companion object {
        val EMPTY = Label("", "")

        @JvmField
        val CREATOR = object : Parcelable.Creator<Label> {
            // Reads text before color to mirror writeToParcel; the non-null assertions throw if
            // either slot holds a null string.
            override fun createFromParcel(parcel: Parcel): Label = Label(
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Label?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(color)
    }

    override fun describeContents(): Int = 0
}
