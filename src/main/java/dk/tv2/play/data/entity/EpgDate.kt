/*
 * Holds a calendar date with two display strings and parcels the five fields in one fixed order,
 * which createFromParcel reads back in the same order; now() builds today's date from the device
 * calendar with both strings left empty.
 */
package dk.tv2.play.data.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar

data class EpgDate(val year: Int, val month: Int, val day: Int, val name: String, val dateName: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EpgDate> = object : Parcelable.Creator<EpgDate> {

            override fun createFromParcel(dest: Parcel): EpgDate {
                return EpgDate(dest.readInt(), dest.readInt(), dest.readInt(), dest.readString()!!, dest.readString()!!)
            }

            override fun newArray(size: Int): Array<EpgDate?> = arrayOfNulls(size)
        }

        fun now(): EpgDate {
            Calendar.getInstance().run {
                // Calendar.MONTH counts from zero, so the +1 makes month run 1 to 12: March reads
                // 2 and is stored as 3.
                return EpgDate(get(Calendar.YEAR), get(Calendar.MONTH) + 1, get(Calendar.DAY_OF_MONTH), "", "")
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(year)
        dest.writeInt(month)
        dest.writeInt(day)
        dest.writeString(name)
        dest.writeString(dateName)
    }
}
