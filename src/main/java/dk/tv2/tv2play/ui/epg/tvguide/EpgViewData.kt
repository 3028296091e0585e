/*
 * Carries one EPG program's display values for the TV guide and lets them cross an Android Parcel.
 * The secondary constructor reads fields in exactly the order writeToParcel writes them, and
 * CREATOR rebuilds instances through that constructor. Booleans travel as ints.
 */
package dk.tv2.tv2play.ui.epg.tvguide

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import dk.tv2.play.data.entity.Epg

data class EpgViewData(
        val epg: Epg,
        val contentProvider: String,
        val teaserWatermark: String,
        val title: String,
        val subtitle: String,
        val time: String,
        @ColorRes val color: Int,
        val isActive: Boolean = false,
        val progress: Int = 0,
        val hasVod: Boolean = false,
        val isUpcoming: Boolean = false,
        val fallbackImage: String,
        val hasReminder: Boolean = false,
) : Parcelable {

    /**
     * Every read uses a non-null assertion, so a parcel holding a null string or epg makes
     * construction throw. Any change in field order must be mirrored in writeToParcel.
     */
    constructor(
            parcel: Parcel
    ) : this(
            epg = parcel.readParcelable(EpgViewData::class.java.classLoader)!!,
            contentProvider = parcel.readString()!!,
            teaserWatermark = parcel.readString()!!,
            title = parcel.readString()!!,
            subtitle = parcel.readString()!!,
            time = parcel.readString()!!,
            color = parcel.readInt(),
            isActive = parcel.readInt() != 0,
            progress = parcel.readInt(),
            hasVod = parcel.readInt() != 0,
            isUpcoming = parcel.readInt() != 0,
            fallbackImage = parcel.readString()!!,
            hasReminder = parcel.readInt() != 0,
    ) {}

    /**
     * Writes fields in declaration order and forwards flags to epg. For example, isActive true is
     * written as 1 and read back as true, because any nonzero int becomes true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeParcelable(epg, flags)
            writeString(contentProvider)
            writeString(teaserWatermark)
            writeString(title)
            writeString(subtitle)
            writeString(time)
            writeInt(color)
            writeInt(if (isActive) 1 else 0)
            writeInt(progress)
            writeInt(if (hasVod) 1 else 0)
            writeInt(if (isUpcoming) 1 else 0)
            writeString(fallbackImage)
            writeInt(if (hasReminder) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EpgViewData> =
                object : Parcelable.Creator<EpgViewData> {
                    override fun createFromParcel(parcel: Parcel): EpgViewData {
                        return EpgViewData(parcel)
                    }

                    override fun newArray(size: Int): Array<EpgViewData?> {
                        return arrayOfNulls(size)
                    }
                }
    }
}
