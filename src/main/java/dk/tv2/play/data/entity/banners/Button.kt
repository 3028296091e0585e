/*
 * Pairs a url with display text and makes the pair passable through an Android Parcel.
 */
package dk.tv2.play.data.entity.banners

import android.os.Parcel
import android.os.Parcelable

data class Button(
    val url: String,
    val text: String
) : Parcelable {
    companion object {
        val EMPTY = Button("", "")

        @JvmField
        val CREATOR = object : Parcelable.Creator<Button> {
            // Reads url then text, mirroring writeToParcel; swapping either order would silently
            // exchange the two values, and the non-null assertions throw on a null string.
            override fun createFromParcel(parcel: Parcel): Button = Button(
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Button?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(text)
    }

    override fun describeContents(): Int = 0
}
