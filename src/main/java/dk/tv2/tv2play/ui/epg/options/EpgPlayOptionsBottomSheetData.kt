/*
 * Carries the sheet type, the guide entry and the reminder details as one Parcelable, writing the
 * three parts in a fixed order that Creator reads back in the same order.
 */
package dk.tv2.tv2play.ui.epg.options

import android.os.Parcel
import android.os.Parcelable
import dk.tv2.play.data.entity.Epg
import dk.tv2.tv2play.ui.epg.tvguide.EpgViewData

data class EpgPlayOptionsBottomSheetData(
    val type: EpgPlayOptionsBottomSheetType,
    val epgViewData: EpgViewData,
    val epgReminderData: EpgReminderData
) : Parcelable {
    companion object {
        val EMPTY = EpgPlayOptionsBottomSheetData(
            type = EpgPlayOptionsBottomSheetType.VOD,
            epgViewData = EpgViewData(Epg.EMPTY, "", "", "", "", "", 0, false, 0, false, false, ""),
            epgReminderData = EpgReminderData.EMPTY
        )

        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable mechanism looks
         * up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EpgPlayOptionsBottomSheetData> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is stored by its constant name, and valueOf in createFromParcel throws
        // IllegalArgumentException for a name it does not know.
        dest.writeString(type.name)
        // The nested parts write straight into the same parcel rather than as wrapped Parcelables,
        // so their order here must match the reads in createFromParcel.
        epgViewData.writeToParcel(dest, flags)
        epgReminderData.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<EpgPlayOptionsBottomSheetData> {
        override fun createFromParcel(parcel: Parcel): EpgPlayOptionsBottomSheetData {
            return EpgPlayOptionsBottomSheetData(
                type = EpgPlayOptionsBottomSheetType.valueOf(parcel.readString()!!),
                epgViewData = EpgViewData.CREATOR.createFromParcel(parcel),
                epgReminderData = EpgReminderData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<EpgPlayOptionsBottomSheetData?> {
            return arrayOfNulls(size)
        }
    }
}
