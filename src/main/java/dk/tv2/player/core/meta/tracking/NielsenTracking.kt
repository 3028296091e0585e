/*
 * Wraps a tracking object, held as a single string, as a Parcelable; writeToParcel and Creator
 * agree on a layout of exactly that one string.
 */
package dk.tv2.player.core.meta.tracking

import android.os.Parcel
import android.os.Parcelable

data class NielsenTracking(
    val trackingObject: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run { writeString(trackingObject) }
    }

    class Creator : Parcelable.Creator<NielsenTracking> {
        override fun createFromParcel(parcel: Parcel): NielsenTracking = parcel.run {
            // The !! fails on a null string; writeToParcel only writes the non-null field, so its
            // own parcels read back cleanly.
            NielsenTracking(
                trackingObject = readString()!!
            )
        }

        override fun newArray(size: Int): Array<NielsenTracking?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Shared instance with an empty string, returned unchanged by each empty() call.
         */
        private val EMPTY = NielsenTracking(
            trackingObject = ""
        )

        fun empty() = EMPTY

        @JvmField
        val CREATOR: Parcelable.Creator<NielsenTracking> = Creator()
    }
}
