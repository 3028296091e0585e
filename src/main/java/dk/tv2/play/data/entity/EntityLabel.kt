/*
 * Holds a label's text and background colour and moves it through an Android Parcel, writing both
 * strings and reading them back in the same order.
 */
package dk.tv2.play.data.entity

import android.os.Parcel
import android.os.Parcelable

data class EntityLabel(
    val text: String,
    val backgroundColor: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(backgroundColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        val EMPTY = EntityLabel("", "")

        @JvmField
        val CREATOR: Parcelable.Creator<EntityLabel> = Creator()
    }
    class Creator : Parcelable.Creator<EntityLabel> {
        /**
         * Reads in write order. A null string in the parcel fails the !! assertion instead of
         * producing a label.
         */
        override fun createFromParcel(parcel: Parcel) = EntityLabel(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<out EntityLabel?> {
            return arrayOfNulls(size)
        }
    }
}
