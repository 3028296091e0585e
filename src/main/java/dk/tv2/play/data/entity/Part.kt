/*
 * Pairs a PartType with a string value and parcels the type by its constant name and then the
 * value, matching the read order in createFromParcel.
 */
package dk.tv2.play.data.entity

import android.os.Parcel
import android.os.Parcelable

data class Part(val type: PartType, val value: String) : Parcelable {
    companion object {

        val EMPTY: Part = Part(PartType.TEXT, "")

        @JvmField
        val CREATOR: Parcelable.Creator<Part> = object : Parcelable.Creator<Part> {

            override fun createFromParcel(dest: Parcel): Part {
                // enumValueOf throws if the stored name matches no PartType constant.
                return Part(enumValueOf(dest.readString()!!), dest.readString()!!)
            }

            override fun newArray(size: Int): Array<Part?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(value)
    }
}
