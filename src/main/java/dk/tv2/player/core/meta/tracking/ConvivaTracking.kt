/*
 * Wraps one tracking string as a Parcelable so it can be passed in Android bundles or intents;
 * writeToParcel and Creator each handle only that single string.
 */
package dk.tv2.player.core.meta.tracking

import android.os.Parcel
import android.os.Parcelable

data class ConvivaTracking(
    val trackingString: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(trackingString)
        }
    }

    class Creator : Parcelable.Creator<ConvivaTracking> {
        override fun createFromParcel(parcel: Parcel): ConvivaTracking = parcel.run {
            // The !! throws if the parcel holds null here, which writeToParcel never writes
            // because the field is non-null.
            ConvivaTracking(
                trackingString = readString()!!
            )
        }

        override fun newArray(size: Int): Array<ConvivaTracking?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Single shared instance with an empty string, returned by every empty() call.
         */
        private val EMPTY = ConvivaTracking(
            trackingString = ""
        )

        fun empty() = EMPTY

        @JvmField
        val CREATOR: Parcelable.Creator<ConvivaTracking> = Creator()
    }
}
