/*
 * Pairs a watermark string with a label and parcels them as one flat record. The watermark comes
 * first, then the label's fields are written inline rather than as a nested Parcelable.
 */
package dk.tv2.play.data.entity

import android.os.Parcel
import android.os.Parcelable

data class EntityTeaser(
    val watermark: String,
    val label: EntityLabel
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(watermark)
        // Writing inline adds no type marker, so the reader must call the label creator directly
        // at this exact position, as the Creator below does.
        label.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        val EMPTY = EntityTeaser("", EntityLabel.EMPTY)

        @JvmField
        val CREATOR: Parcelable.Creator<EntityTeaser> = Creator()
    }
    class Creator : Parcelable.Creator<EntityTeaser> {
        override fun createFromParcel(parcel: Parcel) = EntityTeaser(
            parcel.readString()!!,
            EntityLabel.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<out EntityTeaser?> {
            return arrayOfNulls(size)
        }
    }
}
