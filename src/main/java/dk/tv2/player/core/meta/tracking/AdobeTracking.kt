/*
 * Holds a media item's tracking fields as strings and makes them a Parcelable so they can travel
 * in Android bundles or intents. writeToParcel writes the seven fields in constructor order, and
 * Creator reads them back in that same order, so a field added to one must be added at the same
 * position in the other.
 */
package dk.tv2.player.core.meta.tracking

import android.os.Parcel
import android.os.Parcelable

data class AdobeTracking(
    val id: String,
    val programTitle: String = "",
    val title: String = "",
    val seriesTitle: String = "",
    val type: String = "",
    val labels: String = "",
    val category: String = ""
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(id)
            writeString(programTitle)
            writeString(title)
            writeString(seriesTitle)
            writeString(type)
            writeString(labels)
            writeString(category)
        }
    }

    class Creator : Parcelable.Creator<AdobeTracking> {
        override fun createFromParcel(parcel: Parcel): AdobeTracking = parcel.run {
            // Each !! throws if the parcel holds null at that position; writeToParcel never writes
            // null because every field is a non-null String.
            AdobeTracking(
                id = readString()!!,
                programTitle = readString()!!,
                title = readString()!!,
                seriesTitle = readString()!!,
                type = readString()!!,
                labels = readString()!!,
                category = readString()!!
            )
        }

        override fun newArray(size: Int): Array<AdobeTracking?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * One shared instance with an empty id and all other fields at their empty-string
         * defaults; empty() returns this same object on every call.
         */
        private val EMPTY = AdobeTracking(id = "")
        fun empty() = EMPTY

        @JvmField
        val CREATOR: Parcelable.Creator<AdobeTracking> = Creator()
    }
}
