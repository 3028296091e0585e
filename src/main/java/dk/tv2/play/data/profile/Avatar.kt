/*
 * Holds an avatar's id, alt text and image URL and passes it through an Android Parcel as three
 * strings, written and read back in the same order.
 */
package dk.tv2.play.data.profile

import android.os.Parcel
import android.os.Parcelable

data class Avatar(
    val id: String,
    val altText: String,
    val url: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(altText)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Avatar> {
        /**
         * Reads must follow the write order of id, altText and url, and a null string in the
         * parcel fails the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): Avatar = Avatar(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Avatar?> = arrayOfNulls(size)
    }

    companion object {

        val EMPTY = Avatar("", "", "")

        @JvmField
        val CREATOR: Parcelable.Creator<Avatar> = Creator()
    }
}
