/*
 * Holds the details needed for a program reminder as a Parcelable, writing five strings and then
 * the start time, which Creator reads back in exactly that order.
 */
package dk.tv2.tv2play.ui.epg.options

import android.os.Parcel
import android.os.Parcelable

data class EpgReminderData(
    val programId: String,
    val programTitle: String,
    val programDisplayTime: String,
    val contentProvider: String,
    val contentProviderLogo: String,
    val programStartTime: Long
) : Parcelable {
    companion object {
        /**
         * Used as the default reminder in EpgPlayOptionsBottomSheetData.EMPTY.
         */
        val EMPTY =
            EpgReminderData(
                programId = "",
                programTitle = "",
                programDisplayTime = "",
                contentProvider = "",
                contentProviderLogo = "",
                programStartTime = 0
            )

        @JvmField
        val CREATOR: Parcelable.Creator<EpgReminderData> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The field order here is the parcel format, and reordering it without changing
        // createFromParcel swaps values silently, because all five string fields are read back as
        // strings.
        dest.writeString(programId)
        dest.writeString(programTitle)
        dest.writeString(programDisplayTime)
        dest.writeString(contentProvider)
        dest.writeString(contentProviderLogo)
        dest.writeLong(programStartTime)
    }

    class Creator : Parcelable.Creator<EpgReminderData> {
        override fun createFromParcel(parcel: Parcel): EpgReminderData {
            return EpgReminderData(
                programId = parcel.readString()!!,
                programTitle = parcel.readString()!!,
                programDisplayTime = parcel.readString()!!,
                contentProvider = parcel.readString()!!,
                contentProviderLogo = parcel.readString()!!,
                programStartTime = parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<EpgReminderData?> {
            return arrayOfNulls(size)
        }
    }
}
