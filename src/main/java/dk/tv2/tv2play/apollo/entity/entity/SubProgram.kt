/*
 * Represents a sub-program as integer start and stop values and a live flag, parceled field by
 * field, with an EMPTY default of zeros and false.
 */
package dk.tv2.tv2play.apollo.entity.entity

import android.os.Parcel
import android.os.Parcelable

public data class SubProgram(

    val start: Int,

    val stop: Int,

    val live: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(start)
        out.writeInt(stop)
        // Parcel is written through writeInt here, so the Boolean is stored as 1 or 0.
        out.writeInt(if (live) 1 else 0)
    }

    public companion object {

        val EMPTY: SubProgram = SubProgram(0, 0, false)

        @JvmField
        val CREATOR: Parcelable.Creator<SubProgram> = object : Parcelable.Creator<SubProgram> {

            override fun createFromParcel(parcel: Parcel): SubProgram {
                // Any nonzero int reads back as live=true. The reads must stay in write order:
                // start, stop, live.
                return SubProgram(parcel.readInt(), parcel.readInt(), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<SubProgram?> {
                return arrayOfNulls(size)
            }
        }
    }
}
