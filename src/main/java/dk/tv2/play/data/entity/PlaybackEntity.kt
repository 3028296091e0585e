/*
 * Bundles an EntityCommon, a production code, a season number and a Progress into one Parcelable,
 * writing the two nested objects straight into the same parcel rather than as separate
 * parcelables.
 */
package dk.tv2.play.data.entity

import android.os.Parcel
import android.os.Parcelable

data class PlaybackEntity(
    val common: EntityCommon,
    val whatsOnProductionCode: String,
    val seasonNumber: Int,
    val progress: Progress
) : Parcelable {
    companion object {
        val EMPTY = PlaybackEntity(EntityCommon.EMPTY, "", 0, Progress.EMPTY)

        @JvmField
        val CREATOR = object : Parcelable.Creator<PlaybackEntity> {
            // Reads fields in exactly the order writeToParcel writes them; the nested objects
            // carry no type tag, so their CREATORs are called directly at the matching positions.
            override fun createFromParcel(source: Parcel) = PlaybackEntity(
                EntityCommon.CREATOR.createFromParcel(source),
                source.readString()!!,
                source.readInt(),
                Progress.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int) = arrayOfNulls<PlaybackEntity?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        common.writeToParcel(this, flags)
        writeString(whatsOnProductionCode)
        writeInt(seasonNumber)
        progress.writeToParcel(this, flags)
    }
}
