/*
 * Holds start and stop ints and a live flag, parceled as three ints because the flag is stored as
 * an int.
 */
package dk.tv2.play.data.entity

import android.os.Parcel
import android.os.Parcelable

data class SubProgram(
    val start: Int,
    val stop: Int,
    val live: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubProgram> {
            override fun createFromParcel(source: Parcel): SubProgram = SubProgram(
                source.readInt(),
                source.readInt(),
                source.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<SubProgram?>(size)
        }
        val EMPTY = SubProgram(0, 0, false)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(start)
        writeInt(stop)
        writeInt((if (live) 1 else 0))
    }
}
