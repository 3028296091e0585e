/*
 * Holds a typed string value, with its type taken from PartType, and parcels the enum by its
 * constant name followed by the value.
 */
package dk.tv2.tv2play.apollo.entity.entity

import android.os.Parcel
import android.os.Parcelable

data class Part(
    val type: PartType,
    val value: String
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum is stored by name, so PartType.valueOf in createFromParcel has to find that
        // exact constant name. Renaming a constant changes what gets written.
        out.writeString(type.name)
        out.writeString(value)
    }

    companion object {
        val EMPTY = Part(PartType.TEXT, "")

        @JvmField
        val CREATOR: Parcelable.Creator<Part> = object : Parcelable.Creator<Part> {
            override fun createFromParcel(parcel: Parcel): Part =
                Part(PartType.valueOf(parcel.readString()!!), parcel.readString()!!)
            override fun newArray(size: Int): Array<Part?> = arrayOfNulls(size)
        }
    }
}
