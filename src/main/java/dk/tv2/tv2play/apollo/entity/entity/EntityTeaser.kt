/*
 * Pairs a watermark string with an EntityLabel and parcels both into one flat stream: the
 * watermark, then the label's own fields written inline.
 */
package dk.tv2.tv2play.apollo.entity.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Entity teaser entity
 */
data class EntityTeaser(
    val watermark: String,
    val label: EntityLabel
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(watermark)
        // Written inline rather than via writeParcelable, so no class name precedes the label, and
        // the reader must call EntityLabel.CREATOR directly at this same position.
        label.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EntityTeaser> {
            override fun createFromParcel(parcel: Parcel): EntityTeaser {
                return EntityTeaser(
                    watermark = parcel.readString()!!,
                    label = EntityLabel.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<EntityTeaser?> {
                return arrayOfNulls(size)
            }
        }

        val EMPTY = EntityTeaser(
            watermark = "",
            label = EntityLabel.EMPTY
        )
    }
}
