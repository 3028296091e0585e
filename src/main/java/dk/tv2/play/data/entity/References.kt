/*
 * Holds three string identifiers, written to a Parcel as three consecutive strings that the
 * CREATOR reads back in the same guid, web, whatsOn order.
 */
package dk.tv2.play.data.entity

import android.os.Parcel
import android.os.Parcelable

data class References(
    val guid: String,
    val web: String,
    val whatsOn: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<References> {
            // The non-null assertions throw if a null string is read, so each field must be
            // written non-null.
            override fun createFromParcel(source: Parcel): References = References(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<References?>(size)
        }

        val EMPTY = References("", "", "")
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(guid)
        writeString(web)
        writeString(whatsOn)
    }
}
