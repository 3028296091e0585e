/*
 * Holds three identifier strings and parcels them as three strings in declaration order.
 */
package dk.tv2.tv2play.apollo.entity.entity

import android.os.Parcel
import android.os.Parcelable

data class References(
    val guid: String,
    val web: String,
    val whatsOn: String
) : Parcelable {
    override fun describeContents() = 0
    /**
     * The write order guid, web, whatsOn must match the positional reads in createFromParcel,
     * because the parcel carries no field names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(guid)
        out.writeString(web)
        out.writeString(whatsOn)
    }

    companion object {
        val EMPTY = References("", "", "")

        @JvmField
        val CREATOR = object : Parcelable.Creator<References> {
            // Each !! throws a NullPointerException if a null string was read back for that field.
            override fun createFromParcel(parcel: Parcel): References =
                References(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int): Array<References?> = arrayOfNulls(size)
        }
    }
}
