/*
 * Describes a referenced teaser entity by guid, type, start and stop times and a watermark string,
 * as a Parcelable data class. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order.
 */
package dk.tv2.tv2play.apollo.entity.entity

import android.os.Parcel
import android.os.Parcelable

public data class Referred(
    val guid: String,
    val type: TeaserEntityType,
    val start: Long,
    val stop: Long,
    val teaserWatermark: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(guid)
        // This writes the enum name rather than rawValue, and createFromParcel restores it with
        // valueOf. An unknown name therefore throws IllegalArgumentException.
        out.writeString(type.name)
        out.writeLong(start)
        out.writeLong(stop)
        out.writeString(teaserWatermark)
    }

    public companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Referred> = object : Parcelable.Creator<Referred> {
            // The reads follow the write order: string, string, long, long, string. Each `!!`
            // throws if the parcel holds a null string.
            override fun createFromParcel(source: Parcel): Referred = Referred(
                source.readString()!!,
                TeaserEntityType.valueOf(source.readString()!!),
                source.readLong(),
                source.readLong(),
                source.readString()!!)

            override fun newArray(size: Int): Array<Referred?> = Array(size, { null })
        }
    }
}
