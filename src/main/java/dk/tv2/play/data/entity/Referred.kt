/*
 * Describes a referenced item by guid, TeaserEntityType, start and stop longs and a watermark
 * string, and serializes these to a Parcel in a fixed field order.
 */
package dk.tv2.play.data.entity

import android.os.Parcel
import android.os.Parcelable

data class Referred(
    val guid: String,
    val type: TeaserEntityType,
    val start: Long,
    val stop: Long,
    val teaserWatermark: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Referred> {
            override fun createFromParcel(source: Parcel): Referred = Referred(
                source.readString()!!,
                TeaserEntityType.valueOf(source.readString()!!),
                source.readLong(),
                source.readLong(),
                source.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<Referred?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(guid)
        writeString(type.name)
        writeLong(start)
        writeLong(stop)
        writeString(teaserWatermark)
    }
}
