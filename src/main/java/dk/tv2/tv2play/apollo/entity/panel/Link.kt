/*
 * Pairs a link title with a path and parcels both as strings, title first. Both default to empty,
 * so Link() equals EMPTY.
 */
package dk.tv2.tv2play.apollo.entity.panel

import android.os.Parcel
import android.os.Parcelable

data class Link(
    val title: String = "",
    val path: String = "") : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.title)
        parcel.writeString(this.path)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Link> = object : Parcelable.Creator<Link> {

            // Reads the strings in the order they were written, and a null read throws at !!.
            override fun createFromParcel(parcel: Parcel): Link {
                return Link(
                    title = parcel.readString()!!,
                    path = parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Link?> {
                return arrayOfNulls(size)
            }
        }

        val EMPTY = Link(title = "", path = "")
    }
}
