/*
 * Wraps a category name as a Parcelable whose parcel form is just that one string.
 */
package dk.tv2.tv2play.apollo.entity.entity

import android.os.Parcel
import android.os.Parcelable

data class Category(
    val name: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
            // The non-null assertion holds because writeToParcel always writes the non-null name,
            // and reads come back in the same order.
            override fun createFromParcel(parcel: Parcel): Category = Category(parcel.readString()!!)
            override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
        }
    }
}
