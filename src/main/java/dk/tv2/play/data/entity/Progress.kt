/*
 * Holds a position and a duration as two ints and round-trips them through a Parcel, reading them
 * back in the same position-then-duration order.
 */
package dk.tv2.play.data.entity

import android.os.Parcel
import android.os.Parcelable

data class Progress(
    val position: Int,
    val duration: Int
) : Parcelable {
    companion object {
        val EMPTY = Progress(0, 0)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Progress> {
            // Swapping these two reads would silently exchange position and duration, since both
            // are plain ints.
            override fun createFromParcel(source: Parcel): Progress = Progress(
                source.readInt(),
                source.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<Progress?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(position)
        writeInt(duration)
    }
}
