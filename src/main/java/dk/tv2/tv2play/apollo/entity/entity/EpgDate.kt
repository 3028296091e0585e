/*
 * Describes a calendar date as year, month and day plus two display strings, parcelled as three
 * ints followed by two strings in that order. now() builds today's date from the device clock and
 * leaves both strings empty.
 */
package dk.tv2.tv2play.apollo.entity.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar

data class EpgDate(
    val year: Int,
    val month: Int,
    val day: Int,
    val name: String,
    val dateName: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(year)
        parcel.writeInt(month)
        parcel.writeInt(day)
        parcel.writeString(name)
        parcel.writeString(dateName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EpgDate> {
            override fun createFromParcel(parcel: Parcel): EpgDate {
                return EpgDate(
                    year = parcel.readInt(),
                    month = parcel.readInt(),
                    day = parcel.readInt(),
                    name = parcel.readString()!!,
                    dateName = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<EpgDate?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Calendar.getInstance uses the default time zone and locale. Calendar.MONTH counts from
         * zero, so adding one gives 1 to 12: March reads as 2 and is stored as 3.
         */
        fun now(): EpgDate {
            val calendar = Calendar.getInstance()
            return EpgDate(
                year = calendar.get(Calendar.YEAR),
                month = calendar.get(Calendar.MONTH) + 1,
                day = calendar.get(Calendar.DAY_OF_MONTH),
                name = "",
                dateName = ""
            )
        }
    }
}
