/*
 * Wraps an image url and sends it through a Parcel as one string.
 */
package dk.tv2.play.data.entity.banners

import android.os.Parcel
import android.os.Parcelable

data class Image(
    val url: String
) : Parcelable {
    companion object {
        /**
         * One shared instance; since Image is a data class, any Image with an equal url compares
         * equal to it.
         */
        val EMPTY = Image("")

        @JvmField
        val CREATOR = object : Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel): Image = Image(parcel.readString()!!)

            override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int = 0
}
